/*
 * Holds the refresh result for one credential: an apiId String and two int values, ratio and
 * state, with plain accessors and no logic. Unset ints read as 0.
 */
package com.caltalor.androidapp.app.user.model;

import app.net.rx.ApiResponse;

public class ApiRefreshModel extends ApiResponse{

    private String apiId;
    private int ratio;
    private int state;

    public String getApiId() {
        return apiId;
    }

    public int getRatio() {
        return ratio;
    }

    public int getState() {
        return state;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setState(int state) {
        this.state = state;
    }
}
