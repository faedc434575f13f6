/*
 * Adds onUser, which delivers one UserModel to a LoadView implementer.
 */
package app.callback;

import app.home.presenter.LoadView;
import com.caltalor.androidapp.app.user.model.UserModel;

public interface UserCallback extends LoadView {
    void onUser(UserModel userModel);
}
