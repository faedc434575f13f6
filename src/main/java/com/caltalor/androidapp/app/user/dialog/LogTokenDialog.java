/*
 * Collects a token string in a centered full-width dialog built from dialog_log_token and themed
 * from MyApplication.nightMode, including the input field's background. Calling show(Context)
 * stores the context, inflates the layout, wires the views in initViews, sets the window size and
 * displays a plain Dialog created here. Cancel dismisses; confirm hands the input's current text
 * to TokenListener.onTokenEntered, if a listener is set, and then dismisses.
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

import com.telbetra.common.widget.ClearEditText;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.MyApplication;

public class LogTokenDialog extends DialogFragment {

    public Context context;

    public View contentView;

    public Dialog dialog;


    /**
     * Receives the raw text of the input field when confirm is tapped.
     */
    public interface TokenListener {

        void onTokenEntered(String text);


    }

    /**
     * Null by default; with no listener, confirm only dismisses.
     */
    public TokenListener listener;

    /**
     * context must be set before initViews, which reads colors from it, and contentView must be
     * inflated before initViews looks up its views.
     */
    public void show(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialogStyleNoTitle);
        contentView = View.inflate(this.context, R.layout.dialog_log_token, null);
        initViews();
        dialog.setContentView(contentView);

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
        // editText is captured by the confirm listener and read only at click time, so it gives
        // whatever was typed last.
        ClearEditText editText = contentView.findViewById(R.id.input);


        // Along with the dialog colors, the input background switches between its dark and normal
        // frames.
        if (MyApplication.nightMode) {
            content.setBackgroundResource(R.drawable.bg_dark_dialog);
            title.setTextColor(context.getResources().getColor(R.color.color_next));
            cancel.setTextColor(context.getResources().getColor(R.color.color_next));

            editText.setBackgroundResource(R.drawable.edit_rect_normal_dark);
        } else {
            content.setBackgroundResource(R.drawable.bg_white_dialog_title);
            title.setTextColor(context.getResources().getColor(R.color.color_normal));
            cancel.setTextColor(context.getResources().getColor(R.color.color_normal));

            editText.setBackgroundResource(R.drawable.edit_rect_normal);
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
                if (listener != null) {
                    // The text is passed as typed; an empty field yields an empty string, and no
                    // trimming or checking is done here.
                    listener.onTokenEntered(editText.getText().toString());
                }

                dialog.dismiss();
            }
        });
    }


    /**
     * Read at click time, so the listener may be set before or after show.
     */
    public void setListener(TokenListener listener) {
        this.listener = listener;
    }
}
