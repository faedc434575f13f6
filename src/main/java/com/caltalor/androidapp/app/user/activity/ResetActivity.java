package com.caltalor.androidapp.app.user.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.fragment.ResetPasswordFragment;
import com.caltalor.androidapp.base.BaseActivity;

/**
 * Hosts ResetPasswordFragment inside the shared user container layout.
 */
public class ResetActivity extends BaseActivity {


    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_user);
    }

    @Override
    public void initViews() {
        // replace swaps out whatever is in the container, so each run of initViews puts in a fresh
        // ResetPasswordFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, ResetPasswordFragment.newInstance()).commit();//更改页面
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
