/*
 * Screen callbacks for loading, error and empty states, on top of BaseView.
 */
package app.home.presenter;

public interface LoadView extends BaseView {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    void showEmpty();
}
