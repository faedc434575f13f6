/*
 * Shows a bottom sheet that lists exchanges and opens the new-API screen for the one the user
 * picks. show registers this instance with ServiceRegistry as the ApiExListView, stores the
 * context and the preselected position, builds the views and displays a plain Dialog created here.
 * When the list is delivered through showApiExList it is loaded into the ExchangeAdapter and the
 * stored position is passed on as the selection. Tapping a row records that position, starts
 * NewApiActivity with the chosen ApiExListModel and dismisses the dialog.
 */
package com.caltalor.androidapp.app.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.activity.NewApiActivity;
import com.caltalor.androidapp.app.user.adapter.ExchangeAdapter;
import com.caltalor.androidapp.app.user.model.ApiExListModel;
import com.caltalor.androidapp.base.MyApplication;
import com.caltalor.androidapp.utils.MyGridLayoutManager;

import app.format.ServiceRegistry;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.view.callback.ApiExListView;

/**
 * Implements ApiExListView so the exchange list can be delivered to it.
 */
public class SelectExchangeDialog extends DialogFragment implements ApiExListView {
    public View contentView;

    public Context context;

    public Dialog dialog;

    /**
     * Kept from show so it can be handed to the adapter once the list arrives.
     */
    public int position;

    /**
     * Created in initViews, so it is null until show has run.
     */
    public ExchangeAdapter adapter;








    /**
     * Uses adapter, so this must only be called after show has built the views; the selection is
     * set after setList so it refers to the new data.
     */
    @Override
    public void showApiExList(List<ApiExListModel> list) {
        adapter.setList(list);
        adapter.setSelectedPosition(position);


    }

    /**
     * The instance is registered before the views are built, and the position is saved so
     * showApiExList can apply it later.
     */
    public void show(Context context, int position) {
        ServiceRegistry.setUserExListService(this);
        this.context = context;
        this.position = position;
        dialog = new Dialog(this.context, R.style.dialogStyleNoTitle);
        contentView = View.inflate(this.context, R.layout.dialog_exchange, null);
        initViews();
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        // Anchored to the bottom with the bottomToTop animation, full width and height wrapping
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomToTop);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        dialog.show();
    }

    public final void initViews() {
        RecyclerView recyclerView = contentView.findViewById(R.id.record);
        adapter = new ExchangeAdapter(MyApplication.nightMode,context);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);


        LinearLayout content= contentView.findViewById(R.id.content);
        TextView cancel = contentView.findViewById(R.id.cancel);
        // In night mode the dark background is used for both the content and the cancel button; in
        // day mode both use the white background.
        if (MyApplication.nightMode) {
            content.setBackgroundResource(R.drawable.bg_dark_dialog);
            cancel.setBackgroundResource(R.drawable.bg_dark_dialog);
            cancel.setTextColor(context.getResources().getColor(R.color.color_next));
        } else {
            content.setBackgroundResource(R.drawable.bg_white_dialog);
            cancel.setBackgroundResource(R.drawable.bg_white_dialog);
            cancel.setTextColor(context.getResources().getColor(R.color.color_normal));
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Turning off nested scrolling stops this list from taking part in its parent's scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached empty; rows appear only after showApiExList supplies the list.
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's adapter parameter shadows the field, so the field is reached
                // through SelectExchangeDialog.this to update the selection and redraw.
                SelectExchangeDialog.this.adapter.setSelectedPosition(position);
                SelectExchangeDialog.this.adapter.notifyDataSetChanged();
                // position indexes the adapter's data, so this is the exchange that was tapped.
                ApiExListModel exModel = (ApiExListModel) adapter.getData().get(position);

                // Open the new-API screen for the chosen exchange
                Intent intent = new Intent(context, NewApiActivity.class);
                // putExtra with an object requires ApiExListModel to be Parcelable or
                // Serializable.
                intent.putExtra("ApiExListModel", exModel);
                context.startActivity(intent);
                // The dialog closes only after the new screen has been started.
                dialog.dismiss();
            }
        });


    }


}
