/*
 * Extends LoadView with two deliveries that one implementer must handle: a UserInfoModel through
 * onUserInfo and a list of ApiExListModel through onExList.
 */
package app.callback;

import app.home.presenter.LoadView;
import com.caltalor.androidapp.app.user.model.ApiExListModel;
import com.caltalor.androidapp.app.user.model.UserInfoModel;

import java.util.List;

public interface UserInfoCallback extends LoadView {
    void onUserInfo(UserInfoModel model);
    void onExList(List<ApiExListModel> list);
}
