// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AALabels {
    public String align;
    public AALabels align(String align) { this.align = align; return this; }
    public Number x;
    public AALabels x(Number x) { this.x = x; return this; }
    public String formatter;
    public AALabels formatter(String formatter) { this.formatter = formatter; return this; }
    public AAStyle style;
    public AALabels style(AAStyle style) { this.style = style; return this; }
}
