/*
 * A dialog in the BottomDialog style that reuses the confirm layout with a fixed message.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltalor.androidapp.R;

/**
 * Says that the picked day would invert the range; confirm runs the listener, cancel closes.
 */
public class ResetPopup extends Dialog {

    public ResetPopup(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.message)).setText(R.string.text_range_invalid);
        // Cancel only dismisses. Confirm does nothing until setOnConfirmListener is called, and
        // that listener must dismiss the dialog itself if the dialog should close.
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        findViewById(R.id.confirm).setOnClickListener(listener);
    }
}
