/*
 * Collects a name, API key, secret key and optional passphrase for one exchange and asks
 * ApiPresenter to bind them. initViews fills the header, logo and hint texts from the
 * ApiExListModel passed in the intent, and keeps the exchange name for the later request. A click
 * on the connect button checks the fields and calls bindApi. The answer comes back through onBind,
 * which records the new API id in config and closes the screen on success.
 */
package com.caltalor.androidapp.app.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.presenter.api.ApiPresenter;
import app.callback.BindCallback;
import app.format.ClickThrottle;
import com.bumptech.glide.Glide;
import app.net.rx.ApiResponse;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.RoundImageView;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.model.ApiBindModel;
import com.caltalor.androidapp.app.user.model.ApiExListModel;
import com.caltalor.androidapp.base.BaseActivity;

public class NewApiActivity extends BaseActivity<ApiPresenter> implements BindCallback {


    @BindView(R.id.btn_connect)
    @Nullable
    Button btn_connect;
    @BindView(R.id.iv_ex)
    @Nullable
    RoundImageView iv_ex;
    @BindView(R.id.tv_text)
    @Nullable
    TextView tv_text;
    @BindView(R.id.tv_GotoBinanceExchange)
    @Nullable
    TextView tv_GotoBinanceExchange;

    @BindView(R.id.et_name)
    @Nullable
    ClearEditText et_name;

    @BindView(R.id.et_apiKey)
    @Nullable
    ClearEditText et_apiKey;

    @BindView(R.id.et_secretKey)
    @Nullable
    ClearEditText et_secretKey;

    @BindView(R.id.et_Passphrase)
    @Nullable
    ClearEditText et_Passphrase;


    /**
     * Exchange name taken from the intent extra and sent as the first argument of bindApi; it
     * stays null if initViews stops before setting it.
     */
    public String exchangeName;
    /**
     * Set only when the exchange reports that a passphrase is needed, which is also the only case
     * where the passphrase field is shown.
     */
    public boolean passphraseRequired = false;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_new_api);

    }

    @Override
    public void initViews() {
        titleView.setTitle(getResources().getString(R.string.add_an_exchange_exchange_connect_to_exchange), isNightMode);

        try {
            // Everything below depends on this extra; if it is missing or of another type, the
            // exception is caught at the end and the rest of the setup, including exchangeName, is
            // skipped.
            ApiExListModel exchange = (ApiExListModel) getIntent().getSerializableExtra("ApiExListModel");
            Glide.with(NewApiActivity.this).load(exchange.getExchangeLogo()).into(iv_ex);


            // Both hint strings are format patterns that take the exchange name as their argument.
            String publicApiText = String.format(getResources().getString(R.string.add_an_exchange_this_is_public_api), exchange.getExchangeName());
            tv_text.setText(publicApiText);

            String connectText = String.format(getResources().getString(R.string.add_an_exchange_or_connect_your_acc_on_exchange), exchange.getExchangeName());
            exchangeName = exchange.getExchangeName();
            tv_GotoBinanceExchange.setText(connectText);

            // Visibility is only ever changed to VISIBLE here; when no passphrase is needed, the
            // field keeps its layout default.
            if (exchange.isPassphrase()) {
                passphraseRequired = exchange.isPassphrase();
                et_Passphrase.setVisibility(View.VISIBLE);

            }

            // The two branches swap tv_text's colour, the button background and the button text
            // colour between night and day.
            if (isNightMode) {
                tv_text.setTextColor(getResources().getColor(R.color.white));
                btn_connect.setBackgroundResource(R.drawable.chart_item_selper);
                btn_connect.setTextColor(getResources().getColor(R.color.apps_bg));
            } else {
                tv_text.setTextColor(getResources().getColor(R.color.apps_bg));
                btn_connect.setBackgroundResource(R.drawable.chart_item_selper_1);
                btn_connect.setTextColor(getResources().getColor(R.color.white));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ApiPresenter createPresenter(ApiPresenter presenter) {
        return new ApiPresenter();
    }

    @Override
    public void onBind(ApiResponse<ApiBindModel> response) {
        // On success the returned id is added to config and the activity finishes; the toast below
        // still runs in both cases, since finish only schedules the close.
        if (response.isSuccess()) {
            config.addApiId(response.getData().getId());
            finish();
        }
        // Prefixing with an empty string turns a null message into the text "null" instead of
        // passing null to makeText.
        Toast.makeText(this, ""+response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_connect)
    public void onViewClicked(View view) {
        // Returns early when ClickThrottle reports a rapid repeat click on this view id, so quick
        // double taps don't send a second bind request.
        if(ClickThrottle.isRapidClick(view.getId())){
            return ;
        }
        // All four inputs are trimmed, so a field holding only spaces counts as empty below.
        String nameStr = et_name.getEditableText().toString().trim();
        String apiKeyStr = et_apiKey.getEditableText().toString().trim();
        String secretKeyStr = et_secretKey.getEditableText().toString().trim();
        String passphraseStr = et_Passphrase.getEditableText().toString().trim();
        // Name, API key and secret key are checked in that order, and the first empty one shows
        // its own message and stops the request; the passphrase is not checked and is passed on as
        // typed, possibly empty.
        if (TextUtils.isEmpty(nameStr)) {
            Toast.makeText(this, getResources().getString(R.string.add_an_exchange_error_specify_api_name), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(apiKeyStr)) {
            Toast.makeText(this, getResources().getString(R.string.add_an_exchange_api_key_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(secretKeyStr)) {
            Toast.makeText(this, getResources().getString(R.string.add_an_exchange_secret_key_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is shown once the request has been started; onBind receives the
        // response.
        presenter.bindApi(exchangeName, nameStr, apiKeyStr, secretKeyStr, passphraseStr);

        showLoadingDialog(true);
    }
}
