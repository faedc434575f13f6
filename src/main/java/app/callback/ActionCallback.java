/*
 * Adds onAction, taking a raw ApiResponse, to the LoadView contract.
 */
package app.callback;

import app.home.presenter.LoadView;
import app.net.rx.ApiResponse;

public interface ActionCallback extends LoadView {
    void onAction(ApiResponse response);
}
