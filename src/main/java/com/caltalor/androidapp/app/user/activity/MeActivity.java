/*
 * Account settings screen: shows the email, the theme and language labels, and rows for language,
 * theme, sharing, policy pages, account deletion and logout. Every row click goes through
 * onViewClicked, which ignores rapid repeats with ClickThrottle. Logout runs from LogOutDialog to
 * onLogOut. Deletion runs from DeleteAccountDialog to onConfirm, then presenter.removeUser, then
 * onRequest. Both paths clear the stored API id, password and token, mark the user logged out, and
 * restart at UserActivity with the task cleared.
 */
package com.caltalor.androidapp.app.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.RequestCallback;
import app.common.AppConfig;
import app.format.ClickThrottle;
import app.net.rx.ApiResponse;
import app.presenter.api.UserPresenter;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.dialog.DeleteAccountDialog;
import com.caltalor.androidapp.app.user.dialog.LogOutDialog;
import com.caltalor.androidapp.base.BaseActivity;
import com.caltalor.androidapp.base.WebViewActivity;
import com.caltalor.androidapp.view.CommonValueItemView;
import com.caltalor.androidapp.view.RoundedButton;

public class MeActivity extends BaseActivity<UserPresenter> implements RequestCallback , LogOutDialog.LogOutListener, DeleteAccountDialog.ConfirmListener{
    @BindView( R.id.tv_Language )
    CommonValueItemView tv_Language;// 语言
    @BindView( R.id.tv_pattern )
    CommonValueItemView tv_pattern;// 模式
    @BindView( R.id.tv_Share )
    CommonValueItemView tv_Share;// 分享给朋友
    @BindView( R.id.tv_privacy_policy )
    CommonValueItemView tv_privacy_policy;// 隐私政策
    @BindView( R.id.tv_TermsOfUse )
    CommonValueItemView tv_TermsOfUse;// 使用条款
    @BindView( R.id.tv_DeleteAccount )
    CommonValueItemView tv_DeleteAccount;// 删除账号
    @BindView( R.id.tv_Logout )
    RoundedButton tv_Logout;// 退出登录
    @BindView( R.id.tv_Account )
    TextView tv_Account;// 账号
    @BindView( R.id.rl_Account )
    RelativeLayout rl_Account;
    @BindView( R.id.ll_setting )
    LinearLayout ll_setting;
    @BindView( R.id.ll_other )
    LinearLayout ll_other;
    @BindView( R.id.view1 )
    View view1;
    @BindView( R.id.view2 )
    View view2;
    @BindView( R.id.view3 )
    View view3;
    @BindView( R.id.view4 )
    View view4;
    //退出登陆弹出框
    public LogOutDialog logOutDialog = new LogOutDialog();
    //删除账户
    public DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog();
    /**
     * Separator colour for view1 to view4, chosen by night mode in initViews.
     */
    public int separatorColor;

    @Override
    public void initViews() {
        titleView.setTitle( R.string.tab_me, isNightMode );
        tv_Account.setText( config.getEmail() );
        tv_Logout.setThemeColor( isNightMode );
        // Night mode uses light-corner cards and the pattern_day hint; day mode uses dark-corner
        // cards and the pattern_light hint.
        if (isNightMode){
            rl_Account.setBackgroundResource( R.drawable.corner_white_light );
            ll_setting.setBackgroundResource( R.drawable.corner_white_light );
            ll_other.setBackgroundResource( R.drawable.corner_white_light );
            separatorColor = getResources().getColor( R.color.me_separated_line_day );
            tv_pattern.setHintValue( getResources().getString( R.string.pattern_day ) );
        }else {
            rl_Account.setBackgroundResource( R.drawable.corner_white_dark );
            ll_setting.setBackgroundResource( R.drawable.corner_white_dark );
            ll_other.setBackgroundResource( R.drawable.corner_white_dark );
            separatorColor = getResources().getColor( R.color.white );
            tv_pattern.setHintValue( getResources().getString( R.string.pattern_light ) );
        }
        view1.setBackgroundColor( separatorColor );
        view2.setBackgroundColor( separatorColor );
        view3.setBackgroundColor( separatorColor );
        view4.setBackgroundColor( separatorColor );

        // Uses the same code-to-label table as LanguageActivity; any unknown code shows English.
        String language = config.getLanguage();
        if (language.equals( "CN" )) {
            tv_Language.setHintValue("简体中文");
        } else if (language.equals( "US" )) {
            tv_Language.setHintValue("English");
        } else if (language.equals( "TW" )) {
            tv_Language.setHintValue("繁體中文");
        } else {
            tv_Language.setHintValue("English"); // 默认显示英文
        }

    }

    @Override
    public void setLayout() {
        setContentView( R.layout.activity_me );
    }

    @Override
    public UserPresenter createPresenter(UserPresenter presenter) {
        return new UserPresenter();
    }


    /**
     * A null or empty URL leaves out the "web" extra, but the title is always passed to
     * WebViewActivity.
     */
    public final void openWebPage(String webUrl, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        if (!TextUtils.isEmpty(webUrl)) {
            intent.putExtra("web", webUrl);
        }
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 分享文本到其他应用
     *
     * @param text 要分享的文本内容
     */
    public final void shareText(String text) {
        // The plain-text ACTION_SEND is wrapped in a chooser, so the user picks the target app
        // each time.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        Intent shareIntent = Intent.createChooser(sendIntent, "分享到");
        startActivity(shareIntent);
    }

    @Override
    public void onLogOut() {
        config.setApiId("");
        AppConfig.setApiId("");
        config.setPassword("");
        config.setToken("");
        config.setLoggedIn(false);
        Intent intent = new Intent(this, UserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void onRequest(ApiResponse apiResponse) {
        // Runs the same clean-up as onLogOut, but only on success. The server message is toasted
        // in either case.
        if (apiResponse.isSuccess()) {
            config.setApiId("");
            AppConfig.setApiId("");
            config.setPassword("");
            config.setToken("");
            config.setLoggedIn(false);
            Intent intent = new Intent(this, UserActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        }
        Toast.makeText(this, apiResponse.msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConfirm() {
        // Called by the delete dialog. It sends the current token to the presenter, and the answer
        // arrives in onRequest.
        presenter.removeUser( config.getToken());
    }

    @OnClick({R.id.tv_DeleteAccount, R.id.tv_privacy_policy,   R.id.tv_TermsOfUse,  R.id.tv_Language,
            R.id.tv_pattern,R.id.tv_Share,R.id.tv_Logout})
    public void onViewClicked(View view) {
        try {
            // Returns early when the same view id was clicked again too soon.
            if (ClickThrottle.isRapidClick(view.getId())) return;
            switch (view.getId()) {
                case R.id.tv_Language:// 语言
                    startTargetActivity( LanguageActivity.class );
                    break;
                case R.id.tv_pattern:// 模式
                    startTargetActivity( ThemeActivity.class );
                    break;
                case R.id.tv_Share:// 分享给朋友
                    // Shares a fixed address as plain text.
                    shareText( "https://www.portal.example/zh" );
                    break;
                case R.id.tv_privacy_policy:// 隐私政策
                    // Privacy policy and terms of use open the same address; only the page title
                    // differs.
                    openWebPage( "https://www.portal.example/zh/usage-policies",
                            getResources().getString( R.string.privacy_policy ) );
                    break;
                case R.id.tv_TermsOfUse:// 使用条款
                    openWebPage( "https://www.portal.example/zh/usage-policies",
                            getResources().getString( R.string.user_terms ) );
                    break;
                case R.id.tv_DeleteAccount:// 删除账号
                    // The delete dialog opens only when the user is logged in and the token is
                    // non-empty. Otherwise the user goes straight to UserActivity without clearing
                    // stored data.
                    if (this.config.isLoggedIn() &&
                            !TextUtils.isEmpty( this.config.getToken() )) {
                        deleteAccountDialog.show(this);
                        // The listener is set after show, and the confirmation comes back as
                        // onConfirm.
                        deleteAccountDialog.setListener(this);
                    }else {
                        Intent intent = new Intent(this, UserActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                    break;
                case R.id.tv_Logout:// 退出登录
                    logOutDialog.show(this);
                    // LogOutDialog reports the confirmation through onLogOut.
                    logOutDialog.setListener(this);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception raised while handling a click is printed and swallowed.
            e.printStackTrace();
        }
    }
}
