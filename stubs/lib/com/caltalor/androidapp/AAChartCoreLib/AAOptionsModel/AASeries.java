// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AASeries {
    public AAMarker marker;
    public AASeries marker(AAMarker marker) { this.marker = marker; return this; }
}
