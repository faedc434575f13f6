/*
 * The view interface that calendar requests report to. Four methods receive lists of
 * ChangeDateModel, one the asset statistics and one the summary, and through LoadView it also
 * takes the loading and error calls.
 */
package callback;

import com.caltalor.androidapp.app.calender.model.AssetChangeStatModel;
import com.caltalor.androidapp.app.calender.model.ChangeDateModel;
import com.caltalor.androidapp.app.calender.model.SummaryStatModel;

import java.util.List;

import app.home.presenter.LoadView;

/**
 * Results of CalendarPresenter, one method per request.
 */
public interface CalendarDataCallback extends LoadView {
    void onChangeDataList(List<ChangeDateModel> list);

    void onChangeDataLoaded(List<ChangeDateModel> list);

    void onChartDataLoaded(List<ChangeDateModel> list);

    void onChartListLoaded(List<ChangeDateModel> list);

    void onAssetStatLoaded(AssetChangeStatModel model);

    void showSummary(SummaryStatModel model);
}
