// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AAStyle {
    public Object color;
    public AAStyle color(Object color) { this.color = color; return this; }
}
