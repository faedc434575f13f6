// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AATools;

public class AAColor {
    /** CSS colour string, e.g. AARgba(8, 204, 73, 0.5f) gives "rgba(8,204,73,0.5)". */
    public static String AARgba(int r, int g, int b, float a) {
        return "rgba(" + r + "," + g + "," + b + "," + a + ")";
    }
}
