/*
 * Defines what the balance screen must accept: an asset balance, a trend-chart list, a balance
 * ratio and statistics, plus LoadView's methods. BalancePresenter casts its view to this type, and
 * loadSta may call showEmpty instead of showSta.
 */
package app.balance.view;

import com.caltalor.androidapp.app.futures.model.AssetBalanceModel2;
import com.caltalor.androidapp.app.home.model.BalanceRatioModel;
import com.caltalor.androidapp.app.home.model.StaModel;
import com.caltalor.androidapp.app.user.model.TrendchartModel;

import java.util.List;

import app.home.presenter.LoadView;

public interface BalanceView extends LoadView {

    void showAssetBalance(AssetBalanceModel2 data);

    void showTrendChart(List<TrendchartModel> data);

    void showBalanceRatio(BalanceRatioModel data);

    void showSta(StaModel data);
}
