/*
 * Callback a screen implements to receive a list of ApiExListModel entries.
 */
package app.view.callback;

import com.caltalor.androidapp.app.user.model.ApiExListModel;

import java.util.List;

//api操作界面接口
public interface ApiExListView {
    void showApiExList(List<ApiExListModel> data);
}
