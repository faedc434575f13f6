/*
 * Adds onTrendchart, which delivers a list of TrendchartModel items to a LoadView implementer.
 */
package app.callback;

import app.home.presenter.LoadView;
import com.caltalor.androidapp.app.user.model.TrendchartModel;

import java.util.List;

public interface TrendchartCallback extends LoadView {
    void onTrendchart(List<TrendchartModel> list);
}
