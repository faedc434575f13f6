/*
 * Edits or deletes one saved API entry passed in the fragment arguments. initView styles the
 * header and buttons for night or day mode, then reads the ApisBean, keeps its id and puts its
 * name in the text field. The Save text sends updateApi with the trimmed new name, and the connect
 * button sends deleteApi for the same id; each then shows a loading dialog. The answer arrives in
 * onResult, which shows the message and finishes the host activity on success.
 */
package com.caltalor.androidapp.app.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.api.ApiPresenter;
import app.callback.ResultCallback;
import app.net.rx.ApiResponse;

import com.telbetra.common.widget.ClearEditText;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.model.ApiListModel;
import com.caltalor.androidapp.base.BaseFragment;

public class UpdateApiFragment extends BaseFragment<ApiPresenter> implements ResultCallback {
    /**
     * Returned by ButterKnife.bind in onCreateView; holds the binding for this fragment's views.
     */
    public Unbinder unbinder;

    @BindView(R.id.Save)
    @Nullable
    TextView Save;

    @BindView(R.id.btn_connect)
    @Nullable
    Button btn_connect;
    @BindView(R.id.iv_return)
    @Nullable
    ImageView iv_return;
    @BindView(R.id.tv_title)
    @Nullable
    TextView tv_title;
    @BindView(R.id.et_name)
    @Nullable
    ClearEditText et_name;

    /**
     * Id of the entry being edited, read from the arguments and used by both update and delete; it
     * stays null if reading the arguments fails.
     */
    public String apiId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_exchange;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Styling runs before the try block, so it is applied even when the arguments are missing.
        if (isNightMode){
            tv_title.setTextColor(getResources().getColor(R.color.white));
            iv_return.setImageResource(R.drawable.icon_end);
            Save.setTextColor(getResources().getColor(R.color.white));
            btn_connect.setBackgroundResource(R.drawable.chart_item_selper);
            btn_connect.setTextColor(getResources().getColor(R.color.apps_bg));
        }else {
            tv_title.setTextColor(getResources().getColor(R.color.apps_bg));
            iv_return.setImageResource(R.drawable.icon_end_qian);
            Save.setTextColor(getResources().getColor(R.color.apps_bg));
            btn_connect.setBackgroundResource(R.drawable.chart_item_selper_1);
            btn_connect.setTextColor(getResources().getColor(R.color.white));
        }
        try {
            // The arguments must hold an ApisBean under this key; otherwise the exception is
            // caught and Save gets no click listener.
            ApiListModel.ApisBean apisBean = (ApiListModel.ApisBean) getArguments().getSerializable("ApisBean");
            apiId = apisBean.getId();
            String name = apisBean.getName();
            et_name.setText(name);

            Save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String nameStr = et_name.getText().toString().trim();
                    // An empty or all-space name is ignored without any message.
                    if (TextUtils.isEmpty(nameStr)) {
                        return;
                    }
                    presenter.updateApi(apiId, nameStr);

                    showLoadingDialog(true);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public ApiPresenter createPresenter(ApiPresenter presenter) {
        return new ApiPresenter();
    }


    @Override
    public void onResult(ApiResponse response) {
        // The message is shown for success and failure alike; only success closes the host
        // activity.
        Toast.makeText(getActivity(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();

        if (response.isSuccess()) {
            getActivity().finish();

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has created the view, and uses the view it
        // returned.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_connect)
    public void onViewClicked(View view) {
        presenter.deleteApi(apiId);
        showLoadingDialog(true);
    }

    @OnClick(R.id.iv_return)
    public void onViewReturn(View view) {
        getActivity().finish();

    }
}
