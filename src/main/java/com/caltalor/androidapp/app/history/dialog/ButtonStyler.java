/*
 * Styles the custom layout of the date picker for the current day/night theme and wires its
 * confirm button. The button gets a ConfirmClickListener that reads this object's dialog, which
 * and dateView fields to apply the picked date.
 */
package com.caltalor.androidapp.app.history.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.MyApplication;

import com.bigkoo.pickerview.listener.CustomListener;

public class ButtonStyler implements CustomListener {
    public final CenteredDialog dialog;
    /**
     * Either "start" or "end". ConfirmClickListener uses it to choose which date to check against
     * and which one ShowResetPopup copies.
     */
    public final String which;
    public final TextView dateView;

    public ButtonStyler(CenteredDialog dialog, String which, TextView dateView) {
        this.dialog = dialog;
        this.which = which;
        this.dateView = dateView;
    }

    @Override
    public void customLayout(View customLayout) {
        // Both views must exist in the layout passed to setLayoutRes, otherwise the styling calls
        // below throw.
        Button confirm = customLayout.findViewById(R.id.btn_confirm);
        LinearLayout background = customLayout.findViewById(R.id.box_ground);
        if (MyApplication.nightMode) {
            background.setBackgroundResource(R.drawable.datepicker_dialog_background);
            confirm.setBackgroundResource(R.drawable.frame_text_highlight_theme) ;
            confirm.setTextColor(dialog.context.getResources().getColor( R.color.colorTextDark)) ;
        } else {
            background.setBackgroundResource(R.drawable.datepicker_dialog_background_night_theme);
            confirm.setTextColor(dialog.context.getResources().getColor( R.color.colorTextWhite)) ;
            confirm.setBackgroundResource(R.drawable.frame_text_highlight_night_theme) ;

        }
        // The listener reads back through this styler, so the dialog, which and dateView given at
        // construction decide what confirming does.
        confirm.setOnClickListener(new ConfirmClickListener(this));

    }
}
