/*
 * Extends LoadView with one method that receives a TradeListFragmentModel result.
 */
package app.history.view;

import com.caltalor.androidapp.app.history.model.TradeListFragmentModel;

import app.home.presenter.LoadView;

public interface TradeListView extends LoadView {

    void showTradeList(TradeListFragmentModel data);
}
