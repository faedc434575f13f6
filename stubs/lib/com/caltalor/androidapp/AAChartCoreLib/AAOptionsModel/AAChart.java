// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AAChart {
    public String type;
    public AAChart type(String type) { this.type = type; return this; }
}
