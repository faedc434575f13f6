/*
 * Hosts UpdateApiFragment for one API entry and slides the screen in and out.
 */
package com.caltalor.androidapp.app.user.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.model.ApiListModel;
import com.caltalor.androidapp.base.BaseActivity;

public class UpdateApisActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_user);
    }

    @Override
    public void initViews() {
        // The entry from the intent is passed on to the fragment under the same "ApisBean" key
        // that its initView reads; a missing extra is passed on as null.
        ApiListModel.ApisBean apisBean = (ApiListModel.ApisBean) getIntent().getSerializableExtra("ApisBean");
        Bundle bundle = new Bundle();
        bundle.putSerializable("ApisBean", apisBean);
        Fragment fragment = new UpdateApiFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate so the entry animation replaces the default one.
        overridePendingTransition(R.anim.am_push_right_in, R.anim.am_push_stay);
    }

    @Override
    public void finish() {
        // Overriding finish applies the exit animation on every close, including the fragment's
        // calls to getActivity().finish().
        super.finish();
        overridePendingTransition(R.anim.am_push_stay, R.anim.am_push_left_out);
    }
}
