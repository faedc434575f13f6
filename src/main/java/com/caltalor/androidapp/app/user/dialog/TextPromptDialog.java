/*
 * Shows a centered full-width message dialog built from dialog_prompt with a single confirm button
 * that only dismisses it. show(Context) stores the context, inflates the layout, applies the theme
 * in initViews, sets the window size and displays a plain Dialog created here. Title and message
 * text come from the layout, since nothing here sets them.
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

public class TextPromptDialog extends DialogFragment  {


    public Context context;

    public View contentView;

    public Dialog dialog;


    public interface PromptListener {

    }

    /**
     * context is stored before initViews because the theme colors are read from its resources.
     */
    public void show(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialogStyleNoTitle);
        contentView = View.inflate(this.context, R.layout.dialog_prompt, null);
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
        TextView confirm = contentView.findViewById(R.id.confirm);
        TextView title = contentView.findViewById(R.id.title);
        TextView text = contentView.findViewById(R.id.message);


        // The confirm button's text and background are inverted relative to the title and message.
        // In night mode the title and message use color_next, the confirm text uses color_normal
        // and its background is the dark-white button; day mode swaps these.
        if (MyApplication.nightMode) {
            content.setBackgroundResource(R.drawable.bg_dark_dialog);
            title.setTextColor(context.getResources().getColor(R.color.color_next));
            text.setTextColor(context.getResources().getColor(R.color.color_next));
            confirm.setTextColor(context.getResources().getColor(R.color.color_normal));
            confirm.setBackgroundResource(R.drawable.bg_dark_white_button);
        } else {
            content.setBackgroundResource(R.drawable.bg_white_dialog_title);
            title.setTextColor(context.getResources().getColor(R.color.color_normal));
            text.setTextColor(context.getResources().getColor(R.color.color_normal));
            confirm.setTextColor(context.getResources().getColor(R.color.color_next));
            confirm.setBackgroundResource(R.drawable.bg_light_white_button);
        }


        // Confirm has no callback; it only closes the dialog.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


}
