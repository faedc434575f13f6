/*
 * Drives a password-reset screen: the user enters an email, asks for a code, then submits that
 * code with a new password. Taps on the back arrow, the get-code label and the Complete button all
 * go to onViewClicked. That method checks the fields, shows the loading dialog and calls the
 * UserPresenter, and a code request also starts a 60-second countdown on the label. The Complete
 * button's look and clickability follow only the password field, through textWatcher and
 * updateButtonState. initView must run before updateButtonState, because it fills the four color
 * fields the button is painted with.
 */
package com.caltalor.androidapp.app.user.fragment;

import app.callback.ActionCallback;
import app.callback.StringCallback;

import android.app.Dialog;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.format.ClickThrottle;

import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.StateButton;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.BaseFragment;

import app.net.rx.ApiResponse;

import app.presenter.api.UserPresenter;

import toast.ToastUtils;

import ui.ConfirmDialog;

/**
 * Screen for resetting a password with email, emailed code and new password. On success it
 * replaces itself with LoginFragment in R.id.fragment_container. Presenter results arrive through onAction
 * and onString.
 */
public class ResetPasswordFragment extends BaseFragment<UserPresenter> implements ActionCallback, StringCallback {
    /**
     * ButterKnife fills these view fields in onCreateView. They are null before that and again
     * after the Unbinder clears them, so code that touches them must run in between.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.btn_complete)
    StateButton btnComplete;
    @BindView(R.id.ll_code)
    LinearLayout llcode;
    /**
     * Handle returned by ButterKnife.bind. Calling its unbind() nulls the view fields and removes
     * the click listeners.
     */
    public Unbinder unbinder;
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
     * The empty Bundle makes getArguments() return a non-null Bundle even though no arguments are
     * passed.
     */
    public static ResetPasswordFragment newInstance() {
        Bundle args = new Bundle();
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Layout for this screen. It must contain every id bound above, because the binding throws
     * when a required view is missing.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    /**
     * Picks colors and input backgrounds for night or day mode. Both branches use the same
     * disabled colors, and they swap the two primary colors between stroke and fill for the
     * enabled state.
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
        } else {
            strokeColorEnabled = getResources().getColor(R.color.colorPrimarydark);
            fillColorEnabled = getResources().getColor(R.color.colorPrimary);
            strokeColorDisabled = getResources().getColor(R.color.A);
            fillColorDisabled = getResources().getColor(R.color.D);

            ivReturn.setImageResource(R.mipmap.ic_back_white);
            etPsd.setBackgroundResource(R.drawable.shape_color_f4f4f4_80bac0c5);
            etEmail.setBackgroundResource(R.drawable.shape_color_f4f4f4_80bac0c5);
            llcode.setBackgroundResource(R.drawable.shape_color_f4f4f4_80bac0c5);
        }
        // Paints the starting state: an empty string makes updateButtonState turn clickability
        // off. That call reads the color fields just assigned, so it must come after the branches.
        updateButtonState("");
        // Only the password field is watched, so typing in email or code never changes the button.
        // Those two fields are checked at click time instead.
        etPsd.addTextChangedListener(textWatcher);
    }

    /**
     * Replaces whatever fragment sits in R.id.fragment_container. getActivity() must be non-null, so call
     * this only while attached.
     */
    public final void replaceFragment(Fragment fragment) {
        // commit() schedules the replace rather than running it at once, so getActivity() still
        // works right after this returns.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }


    @Override
    public void onAction(ApiResponse response) {
        if (response.isSuccess()) {
            replaceFragment(LoginFragment.newInstance());
            // Shown after the replace is scheduled. Adding the empty string always produces a
            // String, and a null msg becomes the text "null".
            Toast.makeText(getActivity(), "" + response.msg, Toast.LENGTH_LONG).show();
        } else {
            // On failure the server message appears in a ConfirmDialog. Only a positive result
            // clears the password and dismisses the dialog, and clearing the password makes
            // textWatcher disable the Complete button again.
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
    }

    @Override
    public UserPresenter createPresenter(UserPresenter presenter) {
        // The passed-in presenter is ignored, and a new UserPresenter is returned on each call.
        return new UserPresenter();
    }


    /**
     * Sets whether the Complete button is clickable and paints all three StateButton state slots
     * with one color, so the button looks the same in each state. TextUtils.isEmpty treats null
     * and "" as empty, but "   " counts as text: it enables the button, and onViewClicked later
     * trims it to empty and shows the password tip.
     */
    public final void updateButtonState(String text) {
        if (TextUtils.isEmpty(text)) {
            btnComplete.setClickable(false);
            btnComplete.setStateFillColor(fillColorDisabled, fillColorDisabled, fillColorDisabled);
            btnComplete.setStateStrokeColor(strokeColorDisabled, strokeColorDisabled, strokeColorDisabled);
        } else {
            btnComplete.setClickable(true);
            btnComplete.setStateFillColor(fillColorEnabled, fillColorEnabled, fillColorEnabled);
            btnComplete.setStateStrokeColor(strokeColorEnabled, strokeColorEnabled, strokeColorEnabled);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must use the view returned by super, so the @BindView fields point into the
        // layout this fragment displays.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Only afterTextChanged does anything. It passes the whole field text, so each edit
     * re-evaluates the button from the current content.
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
     * Runs 60000 ms in total with a tick every 1000 ms. onTick shows whole seconds left by integer
     * division: 45300 ms gives 45, and the label reads "45S".
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // getResources() throws IllegalStateException when the fragment has no context. A tick
            // that arrives then is caught and printed instead of ending the app.
            try {
                tvGetCode.setText(millisUntilFinished / 1000 + "S");
                tvGetCode.setTextColor(getResources().getColor(R.color.get_code_countdown));
                // A disabled label does not deliver clicks, so no second code request can start
                // while the count runs.
                tvGetCode.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            // Restores the label's text, color and enabled state so the user can request a new
            // code.
            tvGetCode.setEnabled(true);
            tvGetCode.setText(getString(R.string.getcode));
            tvGetCode.setTextColor(getResources().getColor(R.color.get_code_enabled));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending ticks so none reach the views after the fragment is destroyed.
        countDownTimer.cancel();
    }

    @OnClick({R.id.iv_return, R.id.tv_get_code, R.id.btn_complete})
    public void onViewClicked(View view) {
        // Both values are read before the throttle check. account is used by two branches, and
        // code only by Complete.
        String account = etEmail.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // A click that ClickThrottle reports as rapid for this view id is dropped before any
        // branch runs.
        if (ClickThrottle.isRapidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_return:
                replaceFragment(LoginFragment.newInstance());
                break;

            case R.id.tv_get_code:
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show(getResources().getString(R.string.tip_email));
                    return;
                }
                showLoadingDialog(true);
                // The second argument is "2" here, while the sign-up screen passes "1" to the same
                // call.
                presenter.sendVerificationCode(account, "2");
                // The countdown starts as soon as the request is issued, without waiting for the
                // presenter's answer.
                countDownTimer.start();
                break;
            case R.id.btn_complete:
                String pwd = etPsd.getText().toString().trim();
                // Checks run in the order email, code, password. The first empty one shows its tip
                // and ends the click with no request sent.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show(getResources().getString(R.string.tip_email));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(getResources().getString(R.string.tip_code));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show(getResources().getString(R.string.tip_psd));
                    return;
                }
                showLoadingDialog(true);
                presenter.updatePassword(account, code, pwd);
                break;
        }
    }


    @Override
    public void onString(String content) {
        // Shows presenter text as a long toast, and the empty-string prefix turns a null content
        // into "null".
        Toast.makeText(getActivity(), "" + content, Toast.LENGTH_LONG).show();
    }
}
