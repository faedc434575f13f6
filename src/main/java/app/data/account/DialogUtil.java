/*
 * Builds a loading dialog from the shared Dialog style and the dialog_loading layout, and measures
 * the screen width that the dialog's size is based on. createLoadingDialog returns the dialog
 * without showing it, so the caller decides when to show and dismiss it.
 */
package app.data.account;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.telbetra.common.R;

public class DialogUtil {
    public static Dialog createLoadingDialog(Activity context) {
        Dialog mLoadingDialog = new Dialog(context, R.style.Dialog);
        mLoadingDialog.setContentView(R.layout.dialog_loading);
        // Touches outside the dialog do not close it.
        mLoadingDialog.setCanceledOnTouchOutside(false);

        Window mWindow = mLoadingDialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        // The width field is set to 60 percent of the screen width, truncated; a 1080-pixel screen
        // gives 648.
        mLayoutParams.width = (int) (getScreenWidth(context) * 0.6);
        return mLoadingDialog;
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics from the activity's default display, so the width is that display's width
        // in pixels.
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


}
