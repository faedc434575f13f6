/*
 * Runs account operations through the user API client: login, registration, verification codes,
 * password change, user removal, user info, the exchange list and instrument ids. Each method
 * passes three things to the inherited execute: a service call, an anonymous ResponseObserver
 * built with the view cast to the callback it needs, and SchedulerProvider.scheduler(). onNext
 * casts getView() again and passes the result on. login is the exception: it writes tokens to
 * PrefsStore and never calls the view in onNext, while loginWithView forwards the UserModel
 * untouched. Only loadUserInfo checks the "40000" code, and on that code it skips the view
 * entirely.
 */
package app.presenter.api;

import com.caltalor.androidapp.api.Api;
import com.caltalor.androidapp.app.user.model.ApiExListModel;
import com.caltalor.androidapp.app.user.model.UserInfoModel;
import com.caltalor.androidapp.app.user.model.UserModel;
import com.caltalor.androidapp.base.MyApplication;

import java.util.List;

import app.config.ApiType;
import app.net.rx.ApiResponse;
import app.net.rx.ResponseObserver;
import app.net.rx.SchedulerProvider;

import app.data.account.PrefsStore;
import app.home.presenter.BasePresenter;
import app.home.presenter.LoadView;
import app.net.client.ApiCreator;
import app.callback.ActionCallback;
import app.callback.RequestCallback;
import app.callback.StringCallback;
import app.callback.StringListCallback;
import app.callback.UserCallback;
import app.callback.UserInfoCallback;

public class UserPresenter extends BasePresenter {

    public Api api;
    /**
     * Read from MyApplication when the presenter is constructed. The login handler fetches the
     * store again instead of using this field.
     */
    public  PrefsStore userStore =   MyApplication.getInstance().getPrefs();

    public UserPresenter() {
        this.api = ApiCreator.create(ApiType.USER_API, Api.class);
    }
    public void login(String email, String password) {
        // The view only has to be a LoadView here, since onNext never calls it.
        execute(api.login(email, password), new ResponseObserver<UserModel>((LoadView) getView()) {

            @Override
            public void onNext(UserModel response) {
                try {
                    PrefsStore userStore =  MyApplication.getInstance().getPrefs();
                    // When isSuccess is false, nothing is stored and the view is not told. On
                    // success, the email and both tokens are written before loggedIn is set to
                    // true. If getData() or a getter throws partway, loggedIn stays unchanged even
                    // though earlier values may already be written.
                    if (response.isSuccess()){
                        //保存用户令牌token ,刷新token
                        userStore.setEmail(response.getData().getEmail());
                        userStore.setRefreshToken(response.getData().getRefreshToken());
                        userStore.setToken(response.getData().getAccessToken());
                        userStore.setLoggedIn(true);
                    }

                } catch (Exception e) {
                    // Any exception from the store updates is printed and swallowed, so onNext
                    // does not throw to the observer.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
            }

        }, SchedulerProvider.scheduler());
    }

    public void loadExchanges() {
        // Calls the same endpoint as ApiPresenter.loadExchanges, but the view is a
        // UserInfoCallback, no code is checked, and failures get only the base observer's
        // handling.
        execute(api.apiExchanges(), new ResponseObserver<ApiResponse<List<ApiExListModel>>>((UserInfoCallback) getView()) {
            @Override
            public void onNext(ApiResponse<List<ApiExListModel>> response) {
                ((UserInfoCallback) UserPresenter.this.getView()).onExList(response.getData());

            }

        }, SchedulerProvider.scheduler());
    }

    public void applyInstrumentId( String apiId) {
        // The list of id strings goes to onStringList unchanged, whatever the response code.
        execute(api.applyInstrumentId(apiId), new ResponseObserver<ApiResponse<List<String>>>((StringListCallback) getView()) {
            @Override
            public void onNext(ApiResponse<List<String>> response) {
                ((StringListCallback) UserPresenter.this.getView()).onStringList(response.getData());

            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
            }
        }, SchedulerProvider.scheduler());
    }



    public void sendVerificationCode(String emailOrPhone,String source){
            // Only the response message reaches the view, through onString; the code and data are
            // not passed on.
            execute(api.getCode(emailOrPhone,source), new ResponseObserver<ApiResponse>((StringCallback) getView()){
                @Override
                public void onNext(ApiResponse response) {
                    ((StringCallback) UserPresenter.this.getView()).onString(response.getMessage());

                }

                @Override
                public void onError(Throwable th) {
                    super.onError(th);

                }
            },SchedulerProvider.scheduler());
    }

    public void loginWithView(String email, String password) {
        // Unlike login, nothing is saved here. The whole UserModel goes to onUser whether it
        // reports success or not.
        execute(api.login(email, password), new ResponseObserver<UserModel>((UserCallback) getView()) {
            @Override
            public void onNext(UserModel response) {
               ((UserCallback) UserPresenter.this.getView()).onUser(response);
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
            }

        }, SchedulerProvider.scheduler());
    }


    //注册
    public void registerApp(String username, String email, String password,String code) {
        // All four fields go to the API unchanged. The full response goes to onAction, the same
        // callback updatePassword uses.
        execute(api.registerApp(username, email, password,code), new ResponseObserver<ApiResponse>((ActionCallback) getView()) {

            @Override
            public void onNext(ApiResponse response) {
                ((ActionCallback) UserPresenter.this.getView()).onAction(response);

            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
            }

        }, SchedulerProvider.scheduler());
    }
    //删除用户
    public void removeUser(String token) {
        // Takes the token as an argument rather than reading it from PrefsStore. The full response
        // goes to onRequest.
        execute(api.removeUser(token), new ResponseObserver<ApiResponse>((RequestCallback) getView()) {

            @Override
            public void onNext(ApiResponse response) {
                ((RequestCallback) UserPresenter.this.getView()).onRequest(response);

            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
            }

        }, SchedulerProvider.scheduler());
    }

    //用户更新密码
    public void updatePassword(String email,String code,String password) {
            // onAction receives the full response, so the view has to inspect it to tell this
            // call's outcome apart from registration's.
            execute(api.updatePassword(email,code,password), new ResponseObserver<ApiResponse>((ActionCallback) getView()){
                @Override
                public void onNext(ApiResponse response) {
                    ((ActionCallback) UserPresenter.this.getView()).onAction(response);
                }

                @Override
                public void onError(Throwable th) {
                    super.onError(th);

                }
            },SchedulerProvider.scheduler());
    }

    public void loadUserInfo() {
        execute(api.userInfo(), new ResponseObserver<ApiResponse<UserInfoModel>>((UserInfoCallback) getView()) {
            @Override
            public void onNext(ApiResponse<UserInfoModel> response) {
                UserInfoCallback view = (UserInfoCallback) UserPresenter.this.getView();
                // For example, code "40000" calls neither onUserInfo nor showEmpty, so the view
                // gets no update. Any other code passes getData() to onUserInfo.
                if (!response.getCode().equals("40000")) {
                    view.onUserInfo(response.getData());
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
            }
        }, SchedulerProvider.scheduler());
    }



}
