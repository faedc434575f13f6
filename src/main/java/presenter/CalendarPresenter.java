/*
 * Wraps six calendar requests. Each builds a call on the Api created for USER_API, runs it through
 * BasePresenter.execute with the shared scheduler transformer, and hands the response to one
 * CalendarDataCallback method. The attached view is cast both when the observer is built and when
 * a response arrives, so the view attached at call time must implement CalendarDataCallback or the
 * call throws ClassCastException. Two endpoints serve two purposes each: changeDate feeds both the
 * calendar list and the chart, and summaryCalender feeds both the daily stats and the chart list.
 * Each pair differs only in the callback it uses.
 */
package presenter;

import com.caltalor.androidapp.api.Api;
import com.caltalor.androidapp.app.calender.model.AssetChangeStatModel;
import com.caltalor.androidapp.app.calender.model.ChangeDateModel;
import com.caltalor.androidapp.app.calender.model.SummaryCalenderModel;
import com.caltalor.androidapp.app.calender.model.SummaryStatModel;

import java.util.List;

import app.config.ApiType;
import app.home.presenter.BasePresenter;
import app.net.client.ApiCreator;
import app.net.rx.ApiResponse;
import app.net.rx.ResponseObserver;
import app.net.rx.SchedulerProvider;

import callback.CalendarDataCallback;

/**
 * Requests of the calendar pages. The attached view must implement CalendarDataCallback.
 */
public class CalendarPresenter extends BasePresenter {

    /**
     * Created once per presenter and reused for every request.
     */
    public Api api;

    public CalendarPresenter() {
        api = ApiCreator.create(ApiType.USER_API, Api.class);
    }

    //日历：资产变化
    public void loadAssetChangeCalendar(String apiId, String beginTime, String endTime) {
        // The view is passed to ResponseObserver's constructor. onNext then looks the view up
        // again through getView, so it reaches whatever view is attached when the response
        // arrives.
        execute(api.changeDate(apiId, beginTime, endTime),
                new ResponseObserver<ApiResponse<List<ChangeDateModel>>>((CalendarDataCallback) getView()) {
                    @Override
                    public void onNext(ApiResponse<List<ChangeDateModel>> model) {
                        CalendarDataCallback view = (CalendarDataCallback) getView();
                        // A code of 40000 calls showEmpty and the data is not delivered; any other
                        // code passes getData on unchanged.
                        if (model.getCode().equals("40000")) {
                            view.showEmpty();
                        } else {
                            view.onChangeDataList(model.getData());
                        }
                    }
                },
                SchedulerProvider.getTransformer());
    }

    //日历：每日盈亏、成交量、交易次数
    public void loadDailyStatCalendar(String apiId, String startDate, String endDate) {
        execute(api.summaryCalender(apiId, startDate, endDate),
                new ResponseObserver<ApiResponse<SummaryCalenderModel>>((CalendarDataCallback) getView()) {
                    @Override
                    public void onNext(ApiResponse<SummaryCalenderModel> model) {
                        CalendarDataCallback view = (CalendarDataCallback) getView();
                        if (model.getCode().equals("40000")) {
                            view.showEmpty();
                        } else {
                            // Only the trade stats list is passed on, and a null data body is
                            // forwarded as null instead of being read.
                            view.onChangeDataLoaded(model.getData() == null ? null : model.getData().getTradeStats());
                        }
                    }
                },
                SchedulerProvider.getTransformer());
    }

    //资产变化柱状图
    public void loadAssetChangeChart(String apiId, String beginTime, String endTime) {
        // Same request as loadAssetChangeCalendar, but the list goes to the chart callback, so the
        // calendar and the chart can be loaded independently.
        execute(api.changeDate(apiId, beginTime, endTime),
                new ResponseObserver<ApiResponse<List<ChangeDateModel>>>((CalendarDataCallback) getView()) {
                    @Override
                    public void onNext(ApiResponse<List<ChangeDateModel>> model) {
                        CalendarDataCallback view = (CalendarDataCallback) getView();
                        if (model.getCode().equals("40000")) {
                            view.showEmpty();
                        } else {
                            view.onChartDataLoaded(model.getData());
                        }
                    }
                },
                SchedulerProvider.getTransformer());
    }

    //每日统计图表
    public void loadDailyStatChart(String apiId, String startDate, String endDate) {
        // Same request as loadDailyStatCalendar; only the callback that receives the result
        // differs.
        execute(api.summaryCalender(apiId, startDate, endDate),
                new ResponseObserver<ApiResponse<SummaryCalenderModel>>((CalendarDataCallback) getView()) {
                    @Override
                    public void onNext(ApiResponse<SummaryCalenderModel> model) {
                        CalendarDataCallback view = (CalendarDataCallback) getView();
                        if (model.getCode().equals("40000")) {
                            view.showEmpty();
                        } else {
                            view.onChartListLoaded(model.getData() == null ? null : model.getData().getTradeStats());
                        }
                    }
                },
                SchedulerProvider.getTransformer());
    }

    //收益：今日、7天、30天、总计
    public void loadAssetStat(String apiId, String type) {
        // type is passed straight to assetChangeStat; the presenter does not check it.
        execute(api.assetChangeStat(apiId, type),
                new ResponseObserver<ApiResponse<AssetChangeStatModel>>((CalendarDataCallback) getView()) {
                    @Override
                    public void onNext(ApiResponse<AssetChangeStatModel> model) {
                        CalendarDataCallback view = (CalendarDataCallback) getView();
                        if (model.getCode().equals("40000")) {
                            view.showEmpty();
                        } else {
                            view.onAssetStatLoaded(model.getData());
                        }
                    }
                },
                SchedulerProvider.getTransformer());
    }

    //区间汇总
    public void loadSummaryStat(String apiId, String beginTime, String endTime) {
        // The data body goes to showSummary unchanged, even when it is null.
        execute(api.summaryStat(apiId, beginTime, endTime),
                new ResponseObserver<ApiResponse<SummaryStatModel>>((CalendarDataCallback) getView()) {
                    @Override
                    public void onNext(ApiResponse<SummaryStatModel> model) {
                        CalendarDataCallback view = (CalendarDataCallback) getView();
                        if (model.getCode().equals("40000")) {
                            view.showEmpty();
                        } else {
                            view.showSummary(model.getData());
                        }
                    }
                },
                SchedulerProvider.getTransformer());
    }
}
