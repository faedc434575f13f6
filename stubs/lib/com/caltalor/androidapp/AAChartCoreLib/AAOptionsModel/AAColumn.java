// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AAColumn {
    public Boolean grouping;
    public AAColumn grouping(Boolean grouping) { this.grouping = grouping; return this; }
    public Number borderWidth;
    public AAColumn borderWidth(Number borderWidth) { this.borderWidth = borderWidth; return this; }
    public Number borderRadius;
    public AAColumn borderRadius(Number borderRadius) { this.borderRadius = borderRadius; return this; }
}
