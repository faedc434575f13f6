/*
 * Fetches balance, deposit and withdrawal, ratio, statistics, summary and trend-chart data through
 * the user API client, then forwards each result to the attached view. Each load method passes
 * three things to the inherited execute: a service call, an anonymous ResponseObserver built with
 * the view cast to the interface it needs, and SchedulerProvider.scheduler(). The view is cast
 * when the observer is built and cast again in onNext. So whatever view triggers a method must
 * implement that method's interface: BalanceView, DepositWithdrawView, SummaryView or
 * TrendchartCallback. Several handlers send a response whose code equals "40000" to showEmpty
 * instead of the data method.
 */
package app.home.presenter2;

import com.caltalor.androidapp.api.Api;
import com.caltalor.androidapp.app.calender.model.SummaryModel;
import com.caltalor.androidapp.app.futures.model.AssetBalanceModel2;
import com.caltalor.androidapp.app.home.model.BalanceRatioModel;
import com.caltalor.androidapp.app.home.model.DepositAndWithdrawModel;
import com.caltalor.androidapp.app.home.model.StaModel;
import com.caltalor.androidapp.app.user.model.TrendchartModel;

import java.util.List;

import app.config.ApiType;
import app.net.rx.ApiResponse;
import app.net.rx.ResponseObserver;
import app.net.rx.SchedulerProvider;

import app.home.presenter.BasePresenter;
import app.net.client.ApiCreator;
import app.callback.TrendchartCallback;
import app.balance.view.BalanceView;
import app.balance.view.DepositWithdrawView;
import app.balance.view.SummaryView;

public class BalancePresenter extends BasePresenter {

    /**
     * Service proxy created once per presenter by the constructor. The field is public and not
     * final, so it can be replaced after construction.
     */
    public Api api;

    public BalancePresenter() {
        this.api = ApiCreator.create(ApiType.USER_API, Api.class);
    }

    /**
     * 获得账号余额历史
     **/

    public void loadAccountBalance(String apiId,
                                   Integer pageNum,
                                   Integer pageSize) {
        // The response arrives as AssetBalanceModel2 itself, not wrapped in ApiResponse. No code
        // is checked, and the model goes straight to showAssetBalance.
        execute(api.accountBalance(apiId, pageNum, pageSize), new ResponseObserver<AssetBalanceModel2>((BalanceView) getView()) {
            @Override
            public void onNext(AssetBalanceModel2 response) {
                ((BalanceView) BalancePresenter.this.getView()).showAssetBalance(response);
            }

            // Only calls super, so failures get whatever handling ResponseObserver provides.
            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }
        }, SchedulerProvider.scheduler());
    }

    /**
     * type, pageNum and pageSize reach the API unchanged; nothing here checks their ranges.
     */
    public void loadDepositAndWithdraw(int type, int pageNum, int pageSize) {
        execute(api.depositAndWithdraw(type, pageNum, pageSize), new ResponseObserver<ApiResponse<DepositAndWithdrawModel>>((DepositWithdrawView) getView()) {


            @Override
            public void onNext(ApiResponse<DepositAndWithdrawModel> response) {

                DepositWithdrawView view = (DepositWithdrawView) BalancePresenter.this.getView();
                // For example, code "40000" calls showEmpty and getData is never read. Any other
                // code, failure codes included, passes getData() to showDepositAndWithdraw.
                if (response.getCode().equals("40000")) {
                    view.showEmpty();
                } else {
                    view.showDepositAndWithdraw(response.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        }, SchedulerProvider.scheduler());
    }

    public void loadDepositAndWithdrawAll(int pageNum, int pageSize) {
        // This works like loadDepositAndWithdraw without the type argument. There is no
        // onError override, so only the base observer handles failures.
        execute(api.depositAndWithdrawAll(pageNum, pageSize), new ResponseObserver<ApiResponse<DepositAndWithdrawModel>>((DepositWithdrawView) getView()) {


            @Override
            public void onNext(ApiResponse<DepositAndWithdrawModel> response) {

                DepositWithdrawView view = (DepositWithdrawView) BalancePresenter.this.getView();
                if (response.getCode().equals("40000")) {
                    view.showEmpty();
                } else {
                    view.showDepositAndWithdraw(response.getData());
                }

            }
        }, SchedulerProvider.scheduler());
    }



    /**
     * 获取饼图数据
     */
    public void loadBalanceRatio(String apiId) {
        execute(api.ratioAll(apiId), new ResponseObserver<BalanceRatioModel>((BalanceView) getView()) {
            @Override
            public void onNext(BalanceRatioModel response) {
                // getData() must be non-null here, because size() is called on it before
                // showBalanceRatio runs. BalanceRatioModel comes unwrapped, so no "40000" check is
                // made.
                new StringBuilder().append("饼图+++").append(response.getData().size());
                ((BalanceView) BalancePresenter.this.getView()).showBalanceRatio(response);
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);

            }
        }, SchedulerProvider.scheduler());
    }

    /**
     * On code "40000" this uses the showEmpty that BalanceView inherits. It has no onError
     * override.
     */
    public void loadSta(String apiId) {
        execute(api.sta(apiId), new ResponseObserver<ApiResponse<StaModel>>((BalanceView) getView()) {


            @Override
            public void onNext(ApiResponse<StaModel> response) {
                BalanceView view = (BalanceView) BalancePresenter.this.getView();
                if (response.getCode().equals("40000")) {
                    view.showEmpty();
                } else {
                    view.showSta(response.getData());
                }
            }
        }, SchedulerProvider.scheduler());
    }

    /**
     * 交易记录统计
     */
    public void loadSummary(String apiId,String startDate, String endDate, String instrumentId) {
        // All four filters go to the API unchanged. The attached view must implement SummaryView,
        // or the cast fails when this method is called.
        execute(api.summary(apiId,startDate, endDate, instrumentId), new ResponseObserver<ApiResponse<SummaryModel>>((SummaryView) getView()) {

            @Override
            public void onNext(ApiResponse<SummaryModel> response) {
                SummaryView view = (SummaryView) BalancePresenter.this.getView();
                if (response.getCode().equals("40000")){
                    view.showEmpty();
                }else {
                    view.showSummary(response.getData());
                }

            }
        }, SchedulerProvider.scheduler());
    }

    /**
     * 单个币种趋势图
     */
    public void  loadTrendChart(String apiId, String interval, String symbol) {
        // The view is cast to TrendchartCallback, not BalanceView, so any screen calling this must
        // implement that callback. Data arrives through onTrendchart.
        execute(api.trendChart(apiId, interval, symbol), new ResponseObserver<ApiResponse<List<TrendchartModel>>>((TrendchartCallback) getView()) {

            @Override
            public void onNext(ApiResponse<List<TrendchartModel>> response) {

                TrendchartCallback view = (TrendchartCallback) BalancePresenter.this.getView();
                if (response.getCode().equals("40000")){
                    view.showEmpty();
                }else {
                    view.onTrendchart(response.getData());
                }

            }
            @Override
            public void onError(Throwable th) {
                super.onError(th);

            }
        }, SchedulerProvider.scheduler());
    }
    /**
     * 趋势图
     */
    public void loadTrendChartAll(String apiId, String interval) {
        // Unlike loadTrendChart, the response is not checked for "40000". getData() goes to
        // showTrendChart whatever the code, and the view is cast to BalanceView.
        execute(api.trendChartAll(apiId, interval), new ResponseObserver<ApiResponse<List<TrendchartModel>>>((BalanceView) getView()) {


            @Override
            public void onNext(ApiResponse<List<TrendchartModel>> response) {

                ((BalanceView) BalancePresenter.this.getView()).showTrendChart(response.getData());
            }
            @Override
            public void onError(Throwable th) {
                super.onError(th);

            }
        }, SchedulerProvider.scheduler());
    }


}
