// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AAYAxis {
    public Boolean visible;
    public AAYAxis visible(Boolean visible) { this.visible = visible; return this; }
    public String gridLineDashStyle;
    public AAYAxis gridLineDashStyle(String gridLineDashStyle) { this.gridLineDashStyle = gridLineDashStyle; return this; }
    public Number gridLineWidth;
    public AAYAxis gridLineWidth(Number gridLineWidth) { this.gridLineWidth = gridLineWidth; return this; }
    public AALabels labels;
    public AAYAxis labels(AALabels labels) { this.labels = labels; return this; }
    public String tickPosition;
    public AAYAxis tickPosition(String tickPosition) { this.tickPosition = tickPosition; return this; }
    public AATitle title;
    public AAYAxis title(AATitle title) { this.title = title; return this; }
    public Boolean opposite;
    public AAYAxis opposite(Boolean opposite) { this.opposite = opposite; return this; }
    public Number min;
    public AAYAxis min(Number min) { this.min = min; return this; }
    public Number max;
    public AAYAxis max(Number max) { this.max = max; return this; }
}
