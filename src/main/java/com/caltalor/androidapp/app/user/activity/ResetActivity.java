package com.caltalor.androidapp.app.user.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.fragment.ResetFragment;
import com.caltalor.androidapp.base.BaseActivity;

/**
 * Hosts ResetFragment inside the shared user container layout.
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
        // ResetFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, ResetFragment.newInstance()).commit();//更改页面
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
