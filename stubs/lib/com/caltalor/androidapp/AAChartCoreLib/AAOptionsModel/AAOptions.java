// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AAOptions {
    // yAxis is the axis the app restyles; series and categories are copied from the model.
    public AAYAxis yAxis = new AAYAxis();
    public Object[] series;
    public String[] categories;
    public AATooltip tooltip;
    public AAOptions tooltip(AATooltip tooltip) { this.tooltip = tooltip; return this; }
    public AAYAxis[] yAxisArray;
    public AAOptions yAxisArray(AAYAxis[] yAxisArray) { this.yAxisArray = yAxisArray; return this; }
    public AAChart chart;
    public AAOptions chart(AAChart chart) { this.chart = chart; return this; }
    public AAPlotOptions plotOptions;
    public AAOptions plotOptions(AAPlotOptions plotOptions) { this.plotOptions = plotOptions; return this; }
}
