/*
 * The view is built in onCreate, so the message and the listener must be given through the
 * constructor before show. Both buttons go to the single onClick.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltalor.androidapp.R;

/**
 * Shows a message with cancel and confirm; the listener gets the answer and dismisses the dialog
 * itself where it wants to.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public String message;
    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onResult(Dialog dialog, boolean result);
    }

    public ConfirmDialog(Context context, int themeResId, String message, OnConfirmListener listener) {
        super(context, themeResId);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.message)).setText(message);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses the dialog and then reports false. Confirm reports true and leaves the
        // dialog open until the listener dismisses it.
        if (v.getId() == R.id.cancel) dismiss();
        listener.onResult(this, v.getId() == R.id.confirm);
    }
}
