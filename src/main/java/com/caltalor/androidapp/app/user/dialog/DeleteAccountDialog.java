/*
 * Asks the user to confirm account deletion in a centered full-width dialog built from
 * dialog_deactivte and themed from MyApplication.nightMode. show(Context) does all the work: it
 * stores the context, inflates the layout, wires the buttons in initViews, sets the window layout
 * and displays a plain Dialog that this class creates itself. Cancel only dismisses; confirm calls
 * ConfirmListener.onConfirm if a listener is set and then dismisses.
 */
package com.caltalor.androidapp.app.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.MyApplication;

public class DeleteAccountDialog extends DialogFragment {

    public Context context;

    public View contentView;

    public Dialog dialog;


    /**
     * Callback for the confirm button, invoked before the dialog is dismissed.
     */
    public interface ConfirmListener {

        void onConfirm();
    }

    /**
     * May stay null, in which case confirm only dismisses.
     */
    public ConfirmListener listener;

    /**
     * context is stored first because initViews reads colors from its resources, and contentView
     * must be inflated before initViews looks up its views.
     */
    public void show(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialogStyleNoTitle);
        contentView = View.inflate(this.context, R.layout.dialog_deactivte, null);
        initViews();
        dialog.setContentView(contentView);

        // Width fills the screen and height wraps content; this is set after setContentView so it
        // applies to the inflated layout.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        dialog.show();
    }


    public final void initViews() {
        LinearLayout content = contentView.findViewById(R.id.content);
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView title = contentView.findViewById(R.id.title);
        TextView confirm = contentView.findViewById(R.id.confirm);

        // The theme is read at show time, so a nightMode change takes effect on the next show.
        if (MyApplication.nightMode) {
            content.setBackgroundResource(R.drawable.bg_dark_dialog);
            title.setTextColor(context.getResources().getColor(R.color.color_next));
            cancel.setTextColor(context.getResources().getColor(R.color.color_next));
        } else {
            content.setBackgroundResource(R.drawable.bg_white_dialog_title);
            title.setTextColor(context.getResources().getColor(R.color.color_normal));
            cancel.setTextColor(context.getResources().getColor(R.color.color_normal));
        }


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog open.
                if (listener != null) {
                    listener.onConfirm();
                }

                dialog.dismiss();
            }
        });
    }


    /**
     * The listener is read only when confirm is tapped, so it can be set before or after show.
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
