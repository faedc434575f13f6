/*
 * Uses the context from AppContext, so callers need no activity; every toast is short.
 */
package toast;

import android.widget.Toast;

import app.net.client.AppContext;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
