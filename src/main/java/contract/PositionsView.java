/*
 * OpenOrdersPresenter.requestPositions feeds showPositions, or calls showEmpty from LoadView when
 * the response code is 40000.
 */
package contract;

import com.caltalor.androidapp.app.futures.model.ContractPositionModel;

import java.util.List;

import app.home.presenter.LoadView;

/**
 * Open futures positions of the selected account.
 */
public interface PositionsView extends LoadView {

    void showPositions(List<ContractPositionModel> data);
}
