// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AATools;

import java.util.HashMap;
import java.util.Map;

public class AAGradientColor {
    /** The gradient as a map: "direction" and "stops" ({offset, colour} pairs), as given. */
    public static Map<String, Object> linearGradient(AALinearGradientDirection direction, Object[][] stops) {
        Map<String, Object> m = new HashMap<>();
        m.put("direction", direction);
        m.put("stops", stops);
        return m;
    }
}
