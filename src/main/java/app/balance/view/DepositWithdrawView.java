/*
 * Receives deposit and withdrawal data from BalancePresenter, or LoadView's showEmpty when the
 * response code is "40000".
 */
package app.balance.view;

import com.caltalor.androidapp.app.home.model.DepositAndWithdrawModel;

import app.home.presenter.LoadView;

public interface DepositWithdrawView extends LoadView {

    void showDepositAndWithdraw(DepositAndWithdrawModel data);
}
