/*
 * Adds onBind, taking an ApiResponse typed to ApiBindModel, to the LoadView contract.
 */
package app.callback;

import app.home.presenter.LoadView;
import app.net.rx.ApiResponse;
import com.caltalor.androidapp.app.user.model.ApiBindModel;

public interface BindCallback extends LoadView {
    void onBind(ApiResponse<ApiBindModel> response);
}
