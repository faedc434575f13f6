/*
 * Binds a list of exchanges, each row showing the exchange logo, its name and a nested
 * single-column list of that exchange's API entries, which an ApiListAdapter renders. Tapping an
 * entry that is not synchronized stores its id in AppConfig and in the app prefs, returns the
 * entry to the hosting activity with result code 999, and finishes that activity. Tapping a
 * synchronized entry only shows the syncHint toast. Tapping an entry's edit view opens
 * UpdateApisActivity for a result with request code 111. Both click paths cast context to
 * Activity, so the adapter must be built with an Activity.
 */
package com.caltalor.androidapp.app.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.activity.UpdateApisActivity;
import com.caltalor.androidapp.app.user.model.ApiListModel;
import com.caltalor.androidapp.base.MyApplication;
import com.caltalor.androidapp.utils.MyGridLayoutManager;

import app.common.AppConfig;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.bumptech.glide.Glide;

/**
 * One row per exchange, each holding its own nested list of API entries. nightMode picks the
 * dark or light palette for the title text.
 */
public class ApiAdminAdapter extends BaseQuickAdapter<ApiListModel, BaseViewHolder> {

    /**
     * Used for Glide, the nested adapter and layout manager, the toast and the two Intents, and
     * cast to Activity on click.
     */
    public Context context;

    /**
     * Passed on unchanged to each nested ApiListAdapter so the inner rows use the same theme as
     * this list.
     */
    public boolean nightMode;

    /**
     * Read once from resources in the constructor rather than on every tap, and shown when a
     * synchronized entry is tapped.
     */
    public final String syncHint;


    /**
     * Holds a color resource id, not a resolved color; setTextColorRes resolves it at bind time.
     */
    public int textColor;
    public int iconRes;

    public ApiAdminAdapter(Context context,boolean nightMode) {
        super(R.layout.item_api_admin);
        this.context = context;
        this.nightMode=nightMode;
        syncHint = context.getResources().getString(R.string.ex_sync_associate_toast);
        if(nightMode){
            textColor=R.color.color_next;
            iconRes=R.drawable.ic_x_icon_white;
        }else {
            textColor=R.color.color_normal;
            iconRes=R.drawable.ic_x_icon;
        }
    }


    /**
     * The base bind runs first and calls convert to fill the row, and only then is the theme color
     * applied to the title.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.title,textColor);
    }

    @Override
    public void  convert(@NonNull BaseViewHolder holder, ApiListModel apiListModel) {

        // Any exception while binding is printed and swallowed, so a failing row stays partly
        // bound instead of crashing the list.
        try {


            Glide.with(context)
                    .load(apiListModel.getExchangeNameLogo())
                    .into((ImageView) holder.getView(R.id.exchange_icon));


            holder.setText(R.id.title, apiListModel.getExchangeName());

            RecyclerView rcContent = holder.getView(R.id.record);


            // A new inner adapter, layout manager and listener set are created on every bind, so a
            // recycled row never keeps the previous exchange's entries.
            BaseQuickAdapter<ApiListModel.ApisBean,BaseViewHolder> myAdapter = new ApiListAdapter(context,nightMode);

            // A span count of 1 makes the grid a single vertical column.
            rcContent.setLayoutManager(new MyGridLayoutManager(context, 1));


            rcContent.setAdapter(myAdapter);


            myAdapter.setList(apiListModel.getApis());


            myAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    // The position and data here come from the inner adapter, so this is the
                    // tapped entry within this one exchange's API list.
                    ApiListModel.ApisBean apisBean= (ApiListModel.ApisBean) adapter.getData().get(position);


                    // A synchronized API cannot be selected; otherwise return it to the caller
                    if (!apisBean.isSynchronization()){
                        // The entry travels back under the key "ApisBean"; putExtra with an object
                        // requires the bean to be Parcelable or Serializable.
                        Intent intent =new Intent();
                        intent.putExtra("ApisBean",apisBean);

                        // The id is written both to the in-memory config and to the persisted
                        // prefs, so both hold the same selected API.
                        AppConfig.setApiId(apisBean.getId());
                        MyApplication.getInstance().getPrefs().setApiId(apisBean.getId());



                        ((Activity)context).setResult(999,intent);
                        ((Activity)context).finish();
                    }else {
                        Toast.makeText(context,syncHint, Toast.LENGTH_SHORT).show();
                    }




                }
            });


            // Without registering the edit view, taps on it would not reach onItemChildClick
            // below.
            myAdapter.addChildClickViewIds(R.id.edit);


            myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                    // The edit path does not check isSynchronization, so synchronized entries can
                    // still be edited.
                    ApiListModel.ApisBean apisBean= (ApiListModel.ApisBean) adapter.getData().get(position);

                    // Request code 111 lets the hosting activity tell this edit result apart from
                    // other results it receives.
                    Intent intent =new Intent(context, UpdateApisActivity.class);
                    intent.putExtra("ApisBean",apisBean);
                    ((Activity)context).startActivityForResult(intent,111);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
