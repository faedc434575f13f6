/*
 * The login answer envelope, whose data carries the e-mail and both tokens that
 * LoginFragment.onUser stores.
 */
package com.caltalor.androidapp.app.user.model;

import app.net.rx.ApiResponse;

/**
 * The login answer: the session of the user who logged in.
 */
public class UserModel extends ApiResponse<UserModel.DataBean> {

    public static class DataBean {
        /**
         * Private with getters only, so the JSON converter fills them through the fields.
         */
        private String email;
        private String accessToken;
        private String refreshToken;

        public String getEmail() {
            return email;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
