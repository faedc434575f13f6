/*
 * Fed by OpenOrdersPresenter: loadOverview, loadSummary and loadRatio each call one of these three
 * methods, and any of them may call showEmpty from LoadView instead.
 */
package contract;

import com.caltalor.androidapp.app.calender.model.SummaryModel;
import com.caltalor.androidapp.app.futures.model.FutureOverviewModel;
import com.caltalor.androidapp.app.futures.model.RatioFutureModel;

import java.util.List;

import app.home.presenter.LoadView;

/**
 * Futures overview screen: balance and tiles, P&L summary, and the position ratio pie.
 */
public interface OverviewView extends LoadView {

    void showOverviewData(FutureOverviewModel data);

    void showSummary(SummaryModel data);

    void showPositionRatio(List<RatioFutureModel.FUTURESBean> data);
}
