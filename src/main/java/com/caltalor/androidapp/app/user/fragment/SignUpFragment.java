/*
 * Runs the sign-up screen, where the user enters a name, email, emailed code and password. Clicks
 * on six views go through onViewClicked. The back and login links show LoginFragment, the two
 * policy links open WebViewActivity, and the get-code label requests a code and starts a 60-second
 * countdown. Sign Up checks the four fields and calls registerApp on the UserPresenter. onAction
 * handles the registration result and saves the entered email through config on success. onString
 * shows presenter text as a toast. The Sign Up button's state follows only the password field,
 * painted with the colors initView picks.
 */
package com.caltalor.androidapp.app.user.fragment;

import app.callback.ActionCallback;
import app.callback.StringCallback;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.format.ClickThrottle;

import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.StateButton;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.base.WebViewActivity;

import app.net.rx.ApiResponse;

import app.presenter.api.UserPresenter;

import toast.ToastUtils;

import ui.ConfirmDialog;

/**
 * Presenter results reach this screen through the two callback interfaces it implements, onAction
 * and onString.
 */
public class SignUpFragment extends BaseFragment<UserPresenter> implements ActionCallback, StringCallback {
    /**
     * ButterKnife sets these in onCreateView, and they are null before binding and after unbind.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.ll_code)
    LinearLayout llcode;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_sign_up)
    StateButton btnSignUp;
    @BindView(R.id.tv_terms_of_service)
    TextView tvTermsOfService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    /**
     * 可用状态边框颜色
     */
    public int strokeColorEnabled;
    /**
     * 可用状态填充色
     */
    public int fillColorEnabled;
    /**
     * 禁用状态边框颜色
     */
    public int strokeColorDisabled;
    /**
     * 禁用状态填充色
     */
    public int fillColorDisabled;


    /**
     * Returned by ButterKnife.bind, and its unbind() clears the fields below and above.
     */
    public Unbinder unbinder;

    /**
     * The empty Bundle keeps getArguments() non-null.
     */
    public static SignUpFragment newInstance() {
        Bundle args = new Bundle();
        SignUpFragment fragment = new SignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every id bound by the fields above must exist in this layout, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    /**
     * Uses the same color scheme as the reset screen and adds a background for the name field. In
     * day mode the backgrounds are set in a different order, which does not change the result.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (isNightMode) {
            strokeColorEnabled = getResources().getColor(R.color.colorPrimary);
            fillColorEnabled = getResources().getColor(R.color.colorPrimarydark);
            strokeColorDisabled = getResources().getColor(R.color.A);
            fillColorDisabled = getResources().getColor(R.color.D);

            ivReturn.setImageResource(R.mipmap.ic_back_black);
            etPsd.setBackgroundResource(R.drawable.shape_color_171a1f_bac0c5);
            etEmail.setBackgroundResource(R.drawable.shape_color_171a1f_bac0c5);
            llcode.setBackgroundResource(R.drawable.shape_color_171a1f_bac0c5);
            etName.setBackgroundResource(R.drawable.shape_color_171a1f_bac0c5);
        } else {
            strokeColorEnabled = getResources().getColor(R.color.colorPrimarydark);
            fillColorEnabled = getResources().getColor(R.color.colorPrimary);
            strokeColorDisabled = getResources().getColor(R.color.A);
            fillColorDisabled = getResources().getColor(R.color.D);

            ivReturn.setImageResource(R.mipmap.ic_back_white);
            etName.setBackgroundResource(R.drawable.shape_color_f4f4f4_80bac0c5);
            etPsd.setBackgroundResource(R.drawable.shape_color_f4f4f4_80bac0c5);
            etEmail.setBackgroundResource(R.drawable.shape_color_f4f4f4_80bac0c5);
            llcode.setBackgroundResource(R.drawable.shape_color_f4f4f4_80bac0c5);
        }
        // Starts the button disabled. The color fields must already be set, which is why this call
        // follows the branches.
        updateButtonState("");
        // Name, email and code do not affect the button and are checked only when Sign Up is
        // clicked.
        etPsd.addTextChangedListener(textWatcher);

    }

    /**
     * Needs an attached activity. Replaces the fragment in R.id.fragment_container with a fresh
     * LoginFragment.
     */
    public final void switchToLogin() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, LoginFragment.newInstance())
                .commit();
    }


    @Override
    public void onAction(ApiResponse response) {
        // Any exception while handling the result is printed instead of thrown. One example is the
        // NullPointerException from getActivity() returning null after detach.
        try {
            if (response.isSuccess()) {
                // The email is read before switchToLogin, while the field still holds what the
                // user registered with, and it is stored through config.
                config.setEmail(etEmail.getText().toString().trim());
                switchToLogin();
                Toast.makeText(getActivity(), "" + response.msg, Toast.LENGTH_LONG).show();
            } else {
                // Failure shows the message in a dialog. A positive answer clears the password,
                // which disables Sign Up again through textWatcher.
                new ConfirmDialog(getActivity(), R.style.BottomDialog, response.msg, new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean result) {
                        if (result) {
                            etPsd.setText("");
                            dialog.dismiss();
                        }
                    }
                }).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public UserPresenter createPresenter(UserPresenter presenter) {
        // The argument is unused, and a new UserPresenter is built on each call.
        return new UserPresenter();
    }


    /**
     * Uses the same rule as the reset screen: null or "" disables the button and paints the
     * disabled colors. Any other text, even spaces, enables it.
     */
    public final void updateButtonState(String text) {
        if (TextUtils.isEmpty(text)) {
            btnSignUp.setClickable(false);
            btnSignUp.setStateFillColor(fillColorDisabled, fillColorDisabled, fillColorDisabled);
            btnSignUp.setStateStrokeColor(strokeColorDisabled, strokeColorDisabled, strokeColorDisabled);
        } else {
            btnSignUp.setClickable(true);
            btnSignUp.setStateFillColor(fillColorEnabled, fillColorEnabled, fillColorEnabled);
            btnSignUp.setStateStrokeColor(strokeColorEnabled, strokeColorEnabled, strokeColorEnabled);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds to the view from super, so the @BindView fields refer to this screen's layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick reaches the views after destroy.
        countDownTimer.cancel();
    }

    /**
     * Only afterTextChanged acts. It sends the current password text to updateButtonState after
     * every edit.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            notifyTextChanged(editable.toString());
        }

        private void notifyTextChanged(String text) {
            updateButtonState(text);
        }
    };


    /**
     * Builds the WebViewActivity intent. The "web" extra is added only for a non-empty url, while
     * "title" is always added, even when it is null.
     */
    public final void openWebPage(String url, String title) {

        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("web", url);
        }
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @OnClick({R.id.iv_return, R.id.tv_login, R.id.btn_sign_up, R.id.tv_terms_of_service, R.id.tv_privacy, R.id.tv_get_code})
    public void onViewClicked(View view) {
        // name and account are read before the throttle check, while the code is read only inside
        // the Sign Up branch.
        String account = etEmail.getText().toString().trim();
        String name = etName.getText().toString().trim();
        // Rapid repeat clicks on the same view id end here.
        if (ClickThrottle.isRapidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // The back arrow and the login link both call switchToLogin.
            case R.id.iv_return:
                switchToLogin();
                break;
            case R.id.tv_login:
                switchToLogin();
                break;
            case R.id.btn_sign_up:
                String pwd = etPsd.getText().toString().trim();
                // Checks run in the order name, email, code, password. The first empty field shows
                // its tip and stops the click before the loading dialog or the request.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(getResources().getString(R.string.tip_name));
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show(getResources().getString(R.string.tip_email));
                    return;
                }
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(getResources().getString(R.string.tip_code));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show(getResources().getString(R.string.tip_psd));
                    return;
                }
                showLoadingDialog(true);
                // registerApp takes name, email, password, code, which is a different order from the
                // checks above.
                presenter.registerApp(name, account, pwd, code);
                break;
            case R.id.tv_terms_of_service:
                openWebPage("https://www.site.example/zh/usage-policies", getResources().getString(R.string.Terms_of_Service));
                break;
            case R.id.tv_privacy:
                openWebPage("https://www.site.example/zh/usage-policies", getResources().getString(R.string.Privacy_Policy));
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show(getResources().getString(R.string.tip_email));
                    return;
                }
                showLoadingDialog(true);
                // Passes "1" as the second argument, while the reset screen passes "2".
                presenter.sendVerificationCode(account, "1");
                // Starts as soon as the request goes out, not after a reply.
                countDownTimer.start();
                break;
        }

    }

    @Override
    public void onString(String content) {
        // Long toast of presenter text, where a null content shows as "null".
        Toast.makeText(getActivity(), "" + content, Toast.LENGTH_LONG).show();
    }

    /**
     * Same 60-second countdown as the reset screen: at 12700 ms left the label reads "12S". onTick
     * wraps its work in try/catch because getResources() throws once the fragment is detached.
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                tvGetCode.setText(millisUntilFinished / 1000 + "S");
                tvGetCode.setTextColor(getResources().getColor(R.color.get_code_countdown));
                tvGetCode.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the label and restores its text and color for a new request.
            tvGetCode.setEnabled(true);
            tvGetCode.setText(getString(R.string.getcode));
            tvGetCode.setTextColor(getResources().getColor(R.color.get_code_enabled));

        }
    };
}
