package app.callback;

import app.home.presenter.LoadView;
import app.network.ApiResponse;

/**
 * Same shape as RequestCallback and ResultCallback; only the method name differs.
 */
public interface ActionCallback extends LoadView {
    void onAction(ApiResponse response);
}
