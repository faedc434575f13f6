// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AADataLabels {
    public Boolean enabled;
    public AADataLabels enabled(Boolean enabled) { this.enabled = enabled; return this; }
    public Boolean useHTML;
    public AADataLabels useHTML(Boolean useHTML) { this.useHTML = useHTML; return this; }
    public Number distance;
    public AADataLabels distance(Number distance) { this.distance = distance; return this; }
    public String format;
    public AADataLabels format(String format) { this.format = format; return this; }
}
