/*
 * Extends LoadView to receive a summary, analysis statistics and performance data. showSummary
 * matches SummaryView's method and showAnalysisStat matches FeeView's.
 */
package app.history.view;

import com.caltalor.androidapp.app.calender.model.SummaryModel;
import com.caltalor.androidapp.app.history.model.AnalysisStatModel;
import com.caltalor.androidapp.app.history.model.PerformanceModel;

import app.home.presenter.LoadView;

public interface PerformanceView extends LoadView {

    void showSummary(SummaryModel data);

    void showAnalysisStat(AnalysisStatModel data);

    void showPerformance(PerformanceModel data);
}
