// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAChartCreator;

import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAChart;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;

public class AAOptionsConstructor {
    public static AAOptions configureChartOptions(AAChartModel m) {
        AAOptions o = new AAOptions().chart(new AAChart().type(m.chartType));
        // Only type, series and categories are carried over, unlike the library.
        o.series = m.series;
        o.categories = m.categories;
        return o;
    }
}
