/*
 * Receives a trade summary from BalancePresenter.loadSummary, or LoadView's showEmpty.
 */
package app.balance.view;

import com.caltalor.androidapp.app.calender.model.SummaryModel;

import app.home.presenter.LoadView;

public interface SummaryView  extends LoadView {

    void showSummary(SummaryModel data);
}
