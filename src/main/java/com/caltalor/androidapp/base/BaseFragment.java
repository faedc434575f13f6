/*
 * Generic base for the app's fragments, mirroring BaseActivity but spread across the fragment
 * lifecycle. onAttach stores the host, onCreate gets the presenter and shared objects,
 * onCreateView inflates getLayoutId through a day or night themed inflater, and onViewCreated
 * attaches the presenter and calls initView. The presenter outlives view recreation: onDestroyView
 * only releases its view and drops the dialog, while onDestroy destroys it. activity must be set
 * in onAttach before onCreate, because the loading dialog is built from it.
 */
package com.caltalor.androidapp.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caltalor.androidapp.R;

import app.data.account.DialogUtil;
import app.data.account.PrefsStore;
import app.home.presenter.BasePresenter;
import app.home.presenter.LoadView;
import app.presenter.api.UserPresenter;

@SuppressWarnings("all")
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements LoadView {
    public P presenter;
    /**
     * Set in onCreate by casting the host activity. A host that is not a BaseActivity makes that
     * cast throw.
     */
    public BaseActivity baseActivity;
    public Dialog loadingDialog;
    public MyApplication application;
    public FragmentActivity activity;
    public PrefsStore config;
    public boolean isNightMode;
    public String statusBarColor;
    /**
     * Returning 0 skips the themed inflation and falls back to the default onCreateView.
     */
    public abstract int getLayoutId();
    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void showLoading(){
        showLoadingDialog(true);
    }

    @Override
    public void hideLoading(){
        if (loadingDialog !=null&& loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }


    @Override
    public void showError(String str) {
        if (str.contains(getString(R.string.request_net_fail))){
            if (str.contains("")){

            }
        }

    }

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
     * onCreate passes in the still-null field, so this default yields no presenter unless it is
     * overridden.
     */
    public P createPresenter(P presenter) {
        return presenter;
    }
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void startTargetActivity(Class<?> targetActivityClass) {
        Intent intent = new Intent(getActivity(), targetActivityClass);
        startActivity(intent);
    }

    public void setPresenter(P presenter){
        this.presenter=presenter;
    }

    public void showLoadingDialog(boolean show) {
        if (show) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws.
        activity = (FragmentActivity) context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         presenter=createPresenter(presenter);
        // Uses the activity stored in onAttach, which the lifecycle runs before onCreate.
        loadingDialog = DialogUtil.createLoadingDialog(activity);
        application=MyApplication.getInstance();
        config= application.getPrefs();
        baseActivity = getBaseActivity();
     }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContextThemeWrapper contextThemeWrapper;
        isNightMode= MyApplication.nightMode;
        if (isNightMode){
            // The wrapper applies the NightMode or DayMode style only to views inflated for this
            // fragment. The activity's own theme is unchanged.
            contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.NightMode);
            statusBarColor=  ("#23252E");
        }else{
            contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.DayMode);
            statusBarColor= ("#EBEBEB");
        }
        if (getLayoutId() != 0) {
            LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
            // Inflating with a null parent keeps the view unattached here, because the fragment
            // manager adds it to the container. The root's XML layout params are then not resolved
            // against that container.
            return localInflater.inflate(getLayoutId(), null);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            // Clearing the field after destroy stops any later lifecycle call from using a
            // destroyed presenter.
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (loadingDialog!=null&& loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog=null;
        super.onDestroyView();
        if (presenter != null) {
            // The view is released only if it is still attached, matching the attach done in
            // onViewCreated for each new view.
            if (presenter.isViewAttached()) {
                presenter.releaseView(false);
            }
        }
     }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView drops the dialog, so a view recreated from the back stack gets a new one.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.createLoadingDialog(activity);
        }
        if (presenter != null) {
            // The view is attached again on every view creation, so the presenter points at the
            // current view after a back-stack return.
            presenter.attachView(this);
            setPresenter(presenter);
        }
        initView(savedInstanceState);
    }
}
