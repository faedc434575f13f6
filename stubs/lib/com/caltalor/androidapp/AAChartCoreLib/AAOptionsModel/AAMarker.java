// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AAMarker {
    public Number radius;
    public AAMarker radius(Number radius) { this.radius = radius; return this; }
}
