// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AATitle {
    public String text;
    public AATitle text(String text) { this.text = text; return this; }
}
