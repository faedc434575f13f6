/*
 * Adds onResult, taking a raw ApiResponse, to the LoadView contract.
 */
package app.callback;

import app.home.presenter.LoadView;
import app.net.rx.ApiResponse;

public interface ResultCallback extends LoadView {
    void onResult(ApiResponse response);
}
