/*
 * Extends LoadView with three deliveries for one implementer: a list of ApiListModel through
 * onList, a list of ApiExListModel through onExList and an ApiRefreshModel through onRefresh. The
 * onExList signature matches UserInfoCallback's, so one class can implement both interfaces.
 */
package app.callback;

import app.home.presenter.LoadView;
import com.caltalor.androidapp.app.user.model.ApiExListModel;
import com.caltalor.androidapp.app.user.model.ApiListModel;
import com.caltalor.androidapp.app.user.model.ApiRefreshModel;

import java.util.List;

public interface UserListCallback extends LoadView {
    void onList(List<ApiListModel> list);
    void onExList(List<ApiExListModel> list);
    void onRefresh(ApiRefreshModel model);
}
