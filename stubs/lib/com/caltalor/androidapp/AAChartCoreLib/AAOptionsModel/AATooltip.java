// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AATooltip {
    public Boolean useHTML;
    public AATooltip useHTML(Boolean useHTML) { this.useHTML = useHTML; return this; }
    public Boolean crosshairs;
    public AATooltip crosshairs(Boolean crosshairs) { this.crosshairs = crosshairs; return this; }
    public String positioner;
    public AATooltip positioner(String positioner) { this.positioner = positioner; return this; }
    public String formatter;
    public AATooltip formatter(String formatter) { this.formatter = formatter; return this; }
    public Boolean shared;
    public AATooltip shared(Boolean shared) { this.shared = shared; return this; }
}
