/*
 * Extends LoadView with one method that receives a TradeAnalySisModel result.
 */
package app.history.view;

import com.caltalor.androidapp.app.history.model.TradeAnalySisModel;

import app.home.presenter.LoadView;

public interface TradeAnalysisView extends LoadView {

    void showTradeAnalysis(TradeAnalySisModel data);
}
