/*
 * Manages exchange API-key bindings through the user API client: binding, deleting, updating,
 * listing exchanges and keys, and reading a key's refresh state. Each method passes a service call
 * and an anonymous ResponseObserver to the inherited execute, along with
 * SchedulerProvider.scheduler(). The observer is built with the view cast to BindCallback,
 * ResultCallback or UserListCallback, and onNext casts getView() again before calling it. Most
 * handlers send a response whose code equals "40000" to showEmpty and any other code to the
 * callback.
 */
package app.presenter.api;

import com.caltalor.androidapp.api.Api;
import com.caltalor.androidapp.app.user.model.ApiBindModel;
import com.caltalor.androidapp.app.user.model.ApiExListModel;
import com.caltalor.androidapp.app.user.model.ApiListModel;
import com.caltalor.androidapp.app.user.model.ApiRefreshModel;

import java.util.List;

import app.config.ApiType;
import app.net.rx.ApiResponse;
import app.net.rx.ResponseObserver;
import app.net.rx.SchedulerProvider;

import app.home.presenter.BasePresenter;
import app.net.client.ApiCreator;
import app.callback.BindCallback;
import app.callback.ResultCallback;
import app.callback.UserListCallback;

public class ApiPresenter extends BasePresenter {

    /**
     * Created once per presenter in the constructor and shared by every request method.
     */
    public Api api;

    public ApiPresenter() {
        this.api = ApiCreator.create(ApiType.USER_API, Api.class);
    }

    //绑定交易所
    public void bindApi(String exchangeName, String name, String apiKey, String secretKey, String passphrase) {
        // The five credential strings go to apiBind unchanged. onBind receives the whole
        // ApiResponse, not just its data, so the view can read the code and message itself.
        execute(api.apiBind(exchangeName, name, apiKey, secretKey, passphrase), new ResponseObserver<ApiResponse<ApiBindModel>>((BindCallback) getView()) {
            @Override
            public void onNext(ApiResponse<ApiBindModel> response) {
                BindCallback view = (BindCallback) ApiPresenter.this.getView();
                if (response.getCode().equals("40000")) {
                    view.showEmpty();
                } else {
                    view.onBind(response);
                }

            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);

            }
        }, SchedulerProvider.scheduler());
    }

    //删除接口
    public void deleteApi(String apiId) {
        // Uses the raw ApiResponse type, so the payload is untyped. onResult receives the full
        // response.
        execute(api.apiDelete(apiId), new ResponseObserver<ApiResponse>((ResultCallback) getView()) {
            @Override
            public void onNext(ApiResponse response) {
                ResultCallback view = (ResultCallback) ApiPresenter.this.getView();
                if (response.getCode().equals("40000")) {
                    view.showEmpty();
                } else {
                    view.onResult(response);
                }


            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
            }
        }, SchedulerProvider.scheduler());
    }
    //交易所列表
    public void loadExchanges() {
        // The list goes to onExList. Unlike the other methods here, this one has no onError
        // override.
        execute(api.apiExchanges(), new ResponseObserver<ApiResponse<List<ApiExListModel>>>((UserListCallback) getView()) {
            @Override
            public void onNext(ApiResponse<List<ApiExListModel>> response) {
                UserListCallback view = (UserListCallback) ApiPresenter.this.getView();
                if (response.getCode().equals("40000")){
                    view.showEmpty();
                }else {
                    view.onExList(response.getData());
                }

            }
        }, SchedulerProvider.scheduler());
    }

    //接口列表
    public void loadApiList() {
        // The view is the same UserListCallback as in loadExchanges, but key lists arrive through
        // onList instead of onExList.
        execute(api.apiList(), new ResponseObserver<ApiResponse<List<ApiListModel>>>((UserListCallback) getView()) {
            @Override
            public void onNext(ApiResponse<List<ApiListModel>> response) {


                UserListCallback view = (UserListCallback) ApiPresenter.this.getView();
                if (response.getCode().equals("40000")){
                    view.showEmpty();
                }else {
                    view.onList(response.getData());
                }

            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
            }
        }, SchedulerProvider.scheduler());
    }

    //更新接口
    public void updateApi(String apiId, String remark) {
        // Shares deleteApi's ResultCallback path, so onResult alone does not show which of the two
        // calls answered.
        execute(api.apiUpdate(apiId, remark), new ResponseObserver<ApiResponse>((ResultCallback) getView()) {
            @Override
            public void onNext(ApiResponse response) {

                ResultCallback view = (ResultCallback) ApiPresenter.this.getView();
                if (response.getCode().equals("40000")){
                    view.showEmpty();
                }else {
                    view.onResult(response);
                }

            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);

            }
        }, SchedulerProvider.scheduler());
    }

    public void loadRefreshState(String apiId) {
        // There is no "40000" check. onRefresh receives getData() whatever the response code.
        execute(api.refreshState(apiId), new ResponseObserver<ApiResponse<ApiRefreshModel>>((UserListCallback) getView()) {
            @Override
            public void onNext(ApiResponse<ApiRefreshModel> response) {
                ((UserListCallback) ApiPresenter.this.getView()).onRefresh(response.getData());

            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
            }
        }, SchedulerProvider.scheduler());
    }

}
