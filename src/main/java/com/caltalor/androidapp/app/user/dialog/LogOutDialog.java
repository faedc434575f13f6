/*
 * Asks the user to confirm logging out in a centered full-width dialog built from dialog_log_out
 * and themed from MyApplication.nightMode. Calling show(Context) stores the context, inflates the
 * layout, wires the buttons in initViews, sets the window size and displays a plain Dialog created
 * here. Cancel only dismisses; confirm calls LogOutListener.onLogOut if a listener is set and then
 * dismisses.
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

public class LogOutDialog extends DialogFragment {

    public Context context;

    public View contentView;

    public Dialog dialog;


    /**
     * Callback for the confirm button, called before the dialog closes.
     */
    public interface LogOutListener {

        void onLogOut();
    }

    /**
     * Null by default; with no listener, confirm just closes the dialog.
     */
    public LogOutListener listener;

    /**
     * Order matters: initViews needs both context, for colors, and the inflated contentView, for
     * its views.
     */
    public void show(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialogStyleNoTitle);
        contentView = View.inflate(this.context, R.layout.dialog_log_out, null);
        initViews();
        dialog.setContentView(contentView);

        // Centered, full width, height wrapping the content.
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

        // Night mode uses the dark background and color_next text; day mode uses the white titled
        // background and color_normal text.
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
                // Dismissal happens after the callback whether or not a listener is set.
                if (listener != null) {
                    listener.onLogOut();
                }

                dialog.dismiss();
            }
        });
    }


    /**
     * Read at click time, so the listener may be set after show.
     */
    public void setListener(LogOutListener listener) {
        this.listener = listener;
    }
}
