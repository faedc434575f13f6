/*
 * Login screen. ButterKnife binds the views in onCreateView, and onViewClicked either swaps in the
 * sign-up or reset screen or checks the inputs and asks UserPresenter to log in. onUser receives
 * the result. The password is kept in a field between the click and onUser because the answer does
 * not carry it.
 */
package com.caltalor.androidapp.app.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callback.UserCallback;
import app.format.ClickThrottle;

import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.StateButton;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.model.UserModel;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.base.MainActivity;

import app.presenter.api.UserPresenter;

import toast.ToastUtils;

/**
 * Login form with e-mail and password. On success the session is stored (the password too, for
 * the silent re-login) and the main window opens; otherwise the server's message shows.
 */
public class LoginFragment extends BaseFragment<UserPresenter> implements UserCallback {
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.btn_login)
    StateButton btnLogin;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    /**
     * Kept so the bindings can be released; LoginFragment_ViewBinding.unbind sets every view field
     * back to null.
     */
    public Unbinder unbinder;
    /**
     * Set on each login click and read in onUser, so the value stored is the one from the last
     * attempt.
     */
    public String password;

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public UserPresenter createPresenter(UserPresenter presenter) {
        // Always a new UserPresenter; the argument is ignored.
        return new UserPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view that the base class returns, so it comes after super.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // config comes from BaseFragment; this fills in the e-mail that onUser saved after an
        // earlier login.
        etEmail.setText(config.getEmail());
        btnLogin.setStateFillColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimarydark), getResources().getColor(R.color.D));
    }

    public final void replaceFragment(Fragment fragment) {
        // replace removes whatever sits in fragment_container, this fragment included. No
        // back-stack entry is added, so Back does not return here.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @OnClick({R.id.btn_login, R.id.tv_sign_up, R.id.tv_forget})
    public void onViewClicked(View view) {
        // A click that ClickThrottle reports as too soon for the same view id is dropped, on top
        // of the binding's own debouncing.
        if (ClickThrottle.isRapidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sign_up:
                replaceFragment(SignUpFragment.newInstance());
                break;
            case R.id.tv_forget:
                replaceFragment(ResetPasswordFragment.newInstance());
                break;
            case R.id.btn_login:
                // Both inputs are trimmed, so text of only spaces counts as empty, and edge spaces
                // never reach the server or the stored password.
                String account = etEmail.getText().toString().trim();
                password = etPsd.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show(getResources().getString(R.string.tip_email));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(getResources().getString(R.string.tip_psd));
                    return;
                }
                // The dialog is shown only after both checks pass, so an empty field never leaves
                // it open.
                showLoadingDialog(true);
                presenter.loginWithView(account, password);
                break;
        }
    }

    @Override
    public void onUser(UserModel userModel) {
        // The data fields are read only on success.
        if (userModel.isSuccess()) {
            config.setEmail(userModel.getData().getEmail());
            config.setPassword(password);
            config.setRefreshToken(userModel.getData().getRefreshToken());
            config.setToken(userModel.getData().getAccessToken());
            config.setLoggedIn(true);
            // The hosting activity finishes after MainActivity starts, so Back from the main
            // window does not return to login.
            startTargetActivity(MainActivity.class);
            getActivity().finish();
        } else {
            ToastUtils.show(userModel.getMessage());
        }
    }
}
