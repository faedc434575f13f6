/*
 * Loads trade history, fee, performance and calendar data for the history screens. Each load
 * method passes an Api observable to execute with SchedulerProvider's transformer, along with a
 * ResponseObserver built from the currently attached view cast to the screen interface that load
 * serves. When a response arrives, onNext fetches the view again through getView and hands it the
 * response data; three loads first treat the code "40000" as an empty result. attachView must be
 * given a view implementing the interface each load casts to.
 */
package app.presenter.trade;

import app.data.account.PrefsStore;

import com.caltalor.androidapp.api.Api;
import com.caltalor.androidapp.app.calender.model.SummaryModel;
import com.caltalor.androidapp.app.history.model.AnalysisStatModel;
import com.caltalor.androidapp.app.history.model.FeeInstrumentIdModel;
import com.caltalor.androidapp.app.history.model.FundingFeeModel;
import com.caltalor.androidapp.app.history.model.PerformanceModel;
import com.caltalor.androidapp.app.history.model.TradeAnalySisModel;
import com.caltalor.androidapp.app.history.model.TradeFeeModel;
import com.caltalor.androidapp.app.history.model.TradeListFragmentModel;
import com.caltalor.androidapp.base.MyApplication;

import java.util.List;

import app.home.presenter.BasePresenter;
import app.net.client.ApiCreator;

import app.history.view.FeeView;
import app.history.view.PerformanceView;
import app.history.view.TradeAnalysisView;
import app.history.view.TradeListView;

import app.config.ApiType;

import app.net.rx.ApiResponse;
import app.net.rx.ResponseObserver;
import app.net.rx.SchedulerProvider;

/**
 * Extends the raw BasePresenter, so getView returns BaseView and each callback casts it to its
 * screen's interface; a view of another type fails that cast with ClassCastException.
 */
public class TradePresenter extends BasePresenter {

    public PrefsStore prefs;
    public Api api;
    public TradePresenter(){
        // Requires MyApplication's instance to exist when the presenter is constructed.
        prefs = MyApplication.getInstance().getPrefs();
        // Built for the user API base URL; RetrofitClient reuses one Retrofit for that URL across
        // presenters.
        api = ApiCreator.create(ApiType.USER_API, Api.class);
    }

    //账单记录
    public void queryAggregationTrade(String apiId, String startDate, String endDate, int pageNum, int pageSize, String instrumentId) {
        // Paged trade list: pageNum and pageSize go to the API as given, and instrumentId narrows
        // the list to one instrument.
        execute(
                api.aggregationTrade(apiId,startDate,endDate,pageNum,pageSize,instrumentId),
                new ResponseObserver<ApiResponse<TradeListFragmentModel>>((TradeListView) getView()) {
                    // Runs on the main thread, since execute observes on
                    // AndroidSchedulers.mainThread().
                    @Override
                    public void onNext(ApiResponse<TradeListFragmentModel> model) {
                        // Fetched again at delivery, because the weakly held view may not be the
                        // one present when the request started.
                        TradeListView tradeListView = (TradeListView) getView();
                        // Only the exact string "40000" selects showEmpty; every other code,
                        // success or not, reaches showTradeList with whatever getData holds.
                        if (model.getCode().equals("40000")) {
                            tradeListView.showEmpty();
                        } else {
                            tradeListView.showTradeList(model.getData());
                        }
                    }
                    // Adds nothing over ResponseObserver's own error handling.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }


    //绩效
    public void loadAnalysisStatForTrade(String apiId, String startDate, String endDate, String instrumentId){
        // Same analysisStat request as loadAnalysisStatForAnalysis, but the result goes to a
        // PerformanceView.
        execute(
                api.analysisStat(apiId,startDate,endDate,instrumentId),
                new ResponseObserver<ApiResponse<AnalysisStatModel>>((PerformanceView) getView()){
                    @Override
                    public void onNext(ApiResponse<AnalysisStatModel> model){
                        PerformanceView performanceView=(PerformanceView)getView();
                        // No code check here, so a "40000" response still passes its data to
                        // showAnalysisStat.
                        performanceView.showAnalysisStat(model.getData());
                    }
                    @Override
                    public void onError(Throwable t){
                        super.onError(t);
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }

    //账单分析
    public void loadAnalysisStatForAnalysis(String apiId, String startDate, String endDate, String instrumentId) {
        // Same endpoint and arguments as loadAnalysisStatForTrade; only the receiving view type
        // differs, here FeeView.
        execute(
                api.analysisStat(apiId,startDate,endDate,instrumentId),
                new ResponseObserver<ApiResponse<AnalysisStatModel>>((FeeView) getView()) {
                    @Override
                    public void onNext(ApiResponse<AnalysisStatModel> model) {
                        FeeView analysisView = (FeeView) getView();
                        analysisView.showAnalysisStat(model.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }

    //资金费率
    public void loadFundingFee(String apiId, String startDate, String endDate, String instrumentId) {
        // Has no onError override, so failures take ResponseObserver's handling unchanged, the
        // same outcome as the loads whose override only calls super.
        execute(
                api.fundingFee(apiId, startDate, endDate, instrumentId),
                new ResponseObserver<ApiResponse<FundingFeeModel>>((FeeView) getView()) {
                    @Override
                    public void onNext(ApiResponse<FundingFeeModel> model) {
                        FeeView feeView = (FeeView) getView();
                        feeView.showFundingFee(model.getData());
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }

    //加载所有实例ID 资金费用
    public void loadFundingDayFee(String apiId, String startDate, String endDate) {
        // Date range only, with no instrument filter; the resulting list reaches
        // FeeView.showInstrumentIds.
        execute(
                api.fundingDayFee(apiId, startDate, endDate),
                new ResponseObserver<ApiResponse<List<FeeInstrumentIdModel>>>((FeeView) getView()) {

                    @Override
                    public void onNext(ApiResponse<List<FeeInstrumentIdModel>> model) {
                        FeeView feeView = (FeeView) getView();
                        // Shares showInstrumentIds with loadTradeDayFee, so if both run, whichever
                        // response arrives last fills the view.
                        feeView.showInstrumentIds(model.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                },

                SchedulerProvider.getTransformer()
        );
    }

    //加载所有实例ID 交易手续费
    public void loadTradeDayFee(String apiId, String startDate, String endDate) {
        // Trade-fee counterpart of loadFundingDayFee, calling tradeDayFee with the same date-only
        // arguments.
        execute(
                api.tradeDayFee(apiId, startDate, endDate),
                new ResponseObserver<ApiResponse<List<FeeInstrumentIdModel>>>((FeeView) getView()) {

                    @Override
                    public void onNext(ApiResponse<List<FeeInstrumentIdModel>> model) {
                        FeeView feeView = (FeeView) getView();
                        feeView.showInstrumentIds(model.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                },

                SchedulerProvider.getTransformer()
        );
    }

    //交易手续费
    public  void  loadTradeFee(String apiId,String startDate,String endDate,String instrumentId){
        // Filters trade fees by instrumentId as well as by the date range.
        execute(
                api.tradeFee(apiId,startDate,endDate,instrumentId),
                new ResponseObserver<ApiResponse<TradeFeeModel>>((FeeView) getView()) {
                    @Override
                    public void onNext(ApiResponse<TradeFeeModel> model) {
                        TradeFeeModel data = model.getData();
                        FeeView feeView = (FeeView) getView();
                        feeView.showTradeFee(data);
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }

    //交易分析
    public void loadTradeAnalysis(String tradeId) {
        // Looks up one trade by its id alone, without apiId or dates.
        execute(
                api.tradeAnalysis(tradeId),
                new ResponseObserver<ApiResponse<TradeAnalySisModel>>((TradeAnalysisView) getView()) {
                    @Override
                    public void onNext(ApiResponse<TradeAnalySisModel> model) {
                        TradeAnalysisView tradeAnalysisView = (TradeAnalysisView) getView();
                        // Same "40000" empty rule as queryAggregationTrade.
                        if (model.getCode().equals("40000")) {
                            tradeAnalysisView.showEmpty();
                        } else {
                            tradeAnalysisView.showTradeAnalysis(model.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                },

                SchedulerProvider.getTransformer()
        );
    }

    //交易日历
    public void loadSummary(String apiId, String startDate, String endDate, String instrumentId) {
        // Calendar summary delivered to PerformanceView, the same view type used by
        // loadPerformance and loadAnalysisStatForTrade.
        execute(
                api.summary(apiId, startDate, endDate, instrumentId),
                new ResponseObserver<ApiResponse<SummaryModel>>((PerformanceView) getView()) {
                    @Override
                    public void onNext(ApiResponse<SummaryModel> model) {
                        PerformanceView performanceView = (PerformanceView) getView();
                        // Passes the data without a code check, unlike loadPerformance.
                        performanceView.showSummary(model.getData());
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }

    //绩效
    public void loadPerformance(String apiId, String startDate, String endDate, String instrumentId) {
        // Performance figures for the range; on "40000" the view shows its empty state instead of
        // calling showPerformance.
        execute(
                api.performance(apiId, startDate, endDate, instrumentId),
                new ResponseObserver<ApiResponse<PerformanceModel>>((PerformanceView) getView()) {
                    @Override
                    public void onNext(ApiResponse<PerformanceModel> model) {
                        PerformanceView performanceView = (PerformanceView) getView();
                        if (model.getCode().equals("40000")) {
                            performanceView.showEmpty();
                        } else {
                            performanceView.showPerformance(model.getData());
                        }
                    }
                    // Forwards to ResponseObserver's handling with nothing added.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }

}
