/*
 * Generic base for the app's activities. onCreate applies a day or night status-bar style, gathers
 * shared objects (theme, application, preferences, vibrator, loading dialog), gets a presenter
 * from createPresenter and attaches this activity as its view. It then calls setLayout, binds
 * ButterKnife, wires an optional title back button and calls initViews last. Subclasses must call
 * setContentView inside setLayout, because binding and findViewById run right after it.
 * attachBaseContext applies the saved locale before any of this, and onDestroy undoes the setup by
 * dismissing the dialog, destroying the presenter and unbinding views.
 */
package com.caltalor.androidapp.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import com.caltalor.androidapp.R;
import butterknife.Unbinder;

import com.telbetra.common.widget.TitleView;

import app.data.account.ActivityTheme;
import app.data.account.DialogUtil;
import app.data.account.PermissionResultHandler;
import app.data.account.PrefsStore;
import app.locale.LocaleHelper;
import app.locale.LocaleUtil;
import app.home.presenter.BasePresenter;
import app.home.presenter.LoadView;
import app.presenter.api.UserPresenter;

import java.util.Locale;

/**
 * P is the presenter type. The presenter field stays null, and no view is attached, unless a
 * subclass overrides createPresenter.
 */
@SuppressWarnings("unchecked")
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements LoadView {
    /**
     * Copied from MyApplication.nightMode in onCreate. statusBarColor then gets the matching hex
     * colour string for that mode.
     */
    public boolean isNightMode;
    public String statusBarColor;
    public MyApplication application;
    public P presenter;
    public Dialog loadingDialog;
    public Context context;
    public ActivityTheme activityTheme;
    public PrefsStore config;
    public Vibrator vibrator;
    public TitleView titleView;
    /*抽象方法-设置布局*/
    public abstract void setLayout() ;
    public Unbinder unbinder;
    public abstract void initViews() ;
    /**
     * onCreate passes in the presenter field, which is still null at that point. This default
     * therefore yields null unless it is overridden.
     */
    public P createPresenter(P presenter) {
        return presenter;
    }

    public void startTargetActivity(Class<?> targetActivityClass) {
        Intent intent = new Intent(this, targetActivityClass);
        startActivity(intent);
    }

    @Override
    public void showLoading(){
        showLoadingDialog(true);
    }

    @Override
    public void hideLoading(){
        // The null check covers calls made before onCreate built the dialog or after onDestroy
        // cleared it.
        if (loadingDialog !=null&& loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    public void setPresenter(P presenter){
        this.presenter=presenter;
    }

    @Override
    public void showError(String str) {

    }

    /**
     * Starts a login with the email and password stored in preferences, using a new UserPresenter.
     * Any exception is only printed.
     */
    @Override
    public void showEmpty(){
        try {
            UserPresenter userPresenter= new UserPresenter();
            userPresenter.login(config.getEmail(),config.getPassword());
         } catch (Exception e) {
             e.printStackTrace();
         }
    }

    /**
     * Only ever shows the dialog, so passing false does nothing; hiding goes through hideLoading.
     * The isShowing check prevents a second show call.
     */
    public void showLoadingDialog(boolean show) {
        if (show) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
         }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Runs before onCreate, so resources loaded later, including those in setLayout, resolve
        // with the saved locale.
        Locale locale = LocaleHelper.getSavedLocale();
        super.attachBaseContext(LocaleUtil.applyLocale(newBase, locale));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole setup runs in one try block. An exception at any step skips every later step,
        // including initViews, and closes the activity rather than leave it half built.
        try {
            isNightMode= MyApplication.nightMode;
            if (isNightMode){
                // Leaving out the light-status-bar flag makes the status icons draw light on the
                // dark bar.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                statusBarColor=  ("#23252E");
            }else{
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                statusBarColor= ("#EBEBEB");
            }
            // Autofill exclusion is only set on API 27 (O_MR1) and above. The flag excludes the
            // whole view tree from autofill.
            if (Build.VERSION. SDK_INT >= Build. VERSION_CODES. O_MR1) {
                getWindow().getDecorView().setImportantForAutofill(View. IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS );
            }
            activityTheme = ActivityTheme.getInstance();
            activityTheme.attach(this);
            application = MyApplication.getInstance();
            context = this;
            vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
            loadingDialog = DialogUtil.createLoadingDialog(this);
            config= application.getPrefs();
            presenter = createPresenter(presenter);
            if (presenter != null) {
                presenter.attachView(this);
                setPresenter(presenter);
            }
            setLayout(); //初始化布局,使用Activity的setContentView
             unbinder= ButterKnife.bind(this); //绑定ButterKnife
            // A layout without a title view leaves titleView null and still gets initViews.
            titleView=findViewById(R.id.title);
            if (titleView != null) {
                titleView.setLeftButton(new TitleView.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseActivity.this.finish();
                    }
                });
            }
            initViews(); //数据初始化和请求
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
          }

    @Override
    public void onDestroy() {
        // The dialog is dismissed while the window still exists, then dropped, so it is not left
        // showing over a destroyed activity.
        if (loadingDialog!=null&& loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog=null;
        super.onDestroy();
        if (presenter!=null){
            presenter.destroy();
        }
        unbinder.unbind();
    }

    /*权限申请回调*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        /*权限回调分发出去*/
        PermissionResultHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result goes to PermissionResultHandler first, then to the framework's
        // default handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
