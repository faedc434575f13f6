/*
 * Shows LoginFragment inside the shared user container layout.
 */
package com.caltalor.androidapp.app.user.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.fragment.LoginFragment;
import com.caltalor.androidapp.base.BaseActivity;

public class UserActivity extends BaseActivity {

    /**
     * Bound by UserActivity_ViewBinding as a required view.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_user);

    }

    @Override
    public void initViews() {
        // replace swaps out whatever the container holds, so each run of initViews puts in a fresh
        // LoginFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, LoginFragment.newInstance()).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
