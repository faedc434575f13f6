/*
 * Runs the futures requests for one API id, each through BasePresenter.execute with the shared
 * scheduler transformer, and delivers the result to the contract interface that the attached view
 * implements. loadOverview, loadSummary and loadRatio need an OverviewView, requestPositions needs
 * a PositionsView, and getEntrustOrders needs an OrdersView. A view without the needed interface
 * makes the call throw ClassCastException as soon as the observer is built. The calls do not
 * depend on each other, so their results arrive in whatever order the requests complete.
 */
package presenter;

import com.caltalor.androidapp.api.Api;
import com.caltalor.androidapp.app.calender.model.SummaryModel;
import com.caltalor.androidapp.app.futures.model.ContractPositionModel;
import com.caltalor.androidapp.app.futures.model.EntrustOrdersModel;
import com.caltalor.androidapp.app.futures.model.FutureOverviewModel;
import com.caltalor.androidapp.app.futures.model.RatioFutureModel;

import java.util.List;

import app.config.ApiType;
import app.home.presenter.BasePresenter;
import app.net.client.ApiCreator;
import app.net.rx.ApiResponse;
import app.net.rx.ResponseObserver;
import app.net.rx.SchedulerProvider;

import contract.OrdersView;
import contract.OverviewView;
import contract.PositionsView;

/**
 * Futures tab: overview, P&L summary, position ratio, open positions and open orders of one API id.
 * getView() is cast to the view the caller implements; code "40000" goes to showEmpty().
 */
public class OpenOrdersPresenter extends BasePresenter {

    /**
     * Built for USER_API and shared by all five requests.
     */
    public Api api;

    public OpenOrdersPresenter() {
        api = ApiCreator.create(ApiType.USER_API, Api.class);
    }

    //合约概览
    public void loadOverview(String apiId) {
        // The view is cast once for the observer's constructor and again in onNext, so onNext
        // talks to the view that is attached when the response arrives.
        execute(
                api.futureOverview(apiId),
                new ResponseObserver<ApiResponse<FutureOverviewModel>>((OverviewView) getView()) {
                    @Override
                    public void onNext(ApiResponse<FutureOverviewModel> model) {
                        OverviewView overviewView = (OverviewView) getView();
                        // Putting the constant first means a null code falls through to the data
                        // branch instead of throwing.
                        if ("40000".equals(model.getCode())) {
                            overviewView.showEmpty();
                        } else {
                            overviewView.showOverviewData(model.getData());
                        }
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }

    //盈亏统计
    public void loadSummary(String apiId, String startDate, String endDate, String instrumentId) {
        // instrumentId, startDate and endDate are forwarded unchanged; the presenter applies no
        // defaults.
        execute(
                api.summary(apiId, startDate, endDate, instrumentId),
                new ResponseObserver<ApiResponse<SummaryModel>>((OverviewView) getView()) {
                    @Override
                    public void onNext(ApiResponse<SummaryModel> model) {
                        OverviewView overviewView = (OverviewView) getView();
                        if ("40000".equals(model.getCode())) {
                            overviewView.showEmpty();
                        } else {
                            overviewView.showSummary(model.getData());
                        }
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }

    //持仓占比
    public void loadRatio(String apiId) {
        execute(
                api.ratioFuture(apiId),
                new ResponseObserver<ApiResponse<RatioFutureModel>>((OverviewView) getView()) {
                    @Override
                    public void onNext(ApiResponse<RatioFutureModel> model) {
                        OverviewView overviewView = (OverviewView) getView();
                        if ("40000".equals(model.getCode())) {
                            overviewView.showEmpty();
                        } else {
                            // Only getFUTURES() of the ratio data is passed on to the pie.
                            overviewView.showPositionRatio(model.getData().getFUTURES());
                        }
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }

    //当前持仓
    public void requestPositions(String apiId) {
        // Positions and orders go to separate view types, so each page implements only the
        // interface for its own list.
        execute(
                api.contractPosition(apiId),
                new ResponseObserver<ApiResponse<List<ContractPositionModel>>>((PositionsView) getView()) {
                    @Override
                    public void onNext(ApiResponse<List<ContractPositionModel>> model) {
                        PositionsView positionsView = (PositionsView) getView();
                        if ("40000".equals(model.getCode())) {
                            positionsView.showEmpty();
                        } else {
                            positionsView.showPositions(model.getData());
                        }
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }

    //当前委托
    public void getEntrustOrders(String apiId) {
        // The list is handed over exactly as received, with no sorting or filtering here.
        execute(
                api.entrustOrders(apiId),
                new ResponseObserver<ApiResponse<List<EntrustOrdersModel>>>((OrdersView) getView()) {
                    @Override
                    public void onNext(ApiResponse<List<EntrustOrdersModel>> model) {
                        OrdersView ordersView = (OrdersView) getView();
                        if ("40000".equals(model.getCode())) {
                            ordersView.showEmpty();
                        } else {
                            ordersView.showOrders(model.getData());
                        }
                    }
                },
                SchedulerProvider.getTransformer()
        );
    }
}
