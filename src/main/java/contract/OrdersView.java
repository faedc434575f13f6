/*
 * Loading and empty states come from LoadView. OpenOrdersPresenter.getEntrustOrders calls
 * showOrders with the response's data.
 */
package contract;

import com.caltalor.androidapp.app.futures.model.EntrustOrdersModel;

import java.util.List;

import app.home.presenter.LoadView;

/**
 * Open (entrust) futures orders of the selected account.
 */
public interface OrdersView extends LoadView {

    void showOrders(List<EntrustOrdersModel> data);
}
