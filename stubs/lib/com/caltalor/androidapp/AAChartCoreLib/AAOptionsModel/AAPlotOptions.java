// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AAPlotOptions {
    public AASeries series;
    public AAPlotOptions series(AASeries series) { this.series = series; return this; }
    public AAColumn column;
    public AAPlotOptions column(AAColumn column) { this.column = column; return this; }
}
