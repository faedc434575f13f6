// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAChartCreator;

public class AASeriesElement {
    public String type;
    public AASeriesElement type(String type) { this.type = type; return this; }
    public String name;
    public AASeriesElement name(String name) { this.name = name; return this; }
    public Object[] data;
    public AASeriesElement data(Object[] data) { this.data = data; return this; }
    public Number lineWidth;
    public AASeriesElement lineWidth(Number lineWidth) { this.lineWidth = lineWidth; return this; }
    public Number borderWidth;
    public AASeriesElement borderWidth(Number borderWidth) { this.borderWidth = borderWidth; return this; }
    public Object color;
    public AASeriesElement color(Object color) { this.color = color; return this; }
    public Object negativeColor;
    public AASeriesElement negativeColor(Object negativeColor) { this.negativeColor = negativeColor; return this; }
    public Object fillColor;
    public AASeriesElement fillColor(Object fillColor) { this.fillColor = fillColor; return this; }
    public Object negativeFillColor;
    public AASeriesElement negativeFillColor(Object negativeFillColor) { this.negativeFillColor = negativeFillColor; return this; }
    public Number fillOpacity;
    public AASeriesElement fillOpacity(Number fillOpacity) { this.fillOpacity = fillOpacity; return this; }
    public Number threshold;
    public AASeriesElement threshold(Number threshold) { this.threshold = threshold; return this; }
    public Number yAxis;
    public AASeriesElement yAxis(Number yAxis) { this.yAxis = yAxis; return this; }
}
