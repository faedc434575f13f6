/*
 * Converts a dp length into whole pixels using the display density of the given context.
 */
package app.data.account;

import android.content.Context;

public class DensityUtil {

    /**
     * dp转px（dp转换成px）
     */
    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

}
