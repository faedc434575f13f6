// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAChartCreator;

/**
 * Every field starts null here, whereas the library's model constructor fills in default values.
 */
public class AAChartModel {
    public String chartType;
    public AAChartModel chartType(String chartType) { this.chartType = chartType; return this; }
    public String animationType;
    public AAChartModel animationType(String animationType) { this.animationType = animationType; return this; }
    public Number animationDuration;
    public AAChartModel animationDuration(Number animationDuration) { this.animationDuration = animationDuration; return this; }
    public String title;
    public AAChartModel title(String title) { this.title = title; return this; }
    public String subtitle;
    public AAChartModel subtitle(String subtitle) { this.subtitle = subtitle; return this; }
    public Object backgroundColor;
    public AAChartModel backgroundColor(Object backgroundColor) { this.backgroundColor = backgroundColor; return this; }
    public Object[] colorsTheme;
    public AAChartModel colorsTheme(Object[] colorsTheme) { this.colorsTheme = colorsTheme; return this; }
    public String[] categories;
    public AAChartModel categories(String[] categories) { this.categories = categories; return this; }
    public Object[] series;
    public AAChartModel series(Object[] series) { this.series = series; return this; }
    public Number[] margin;
    public AAChartModel margin(Number[] margin) { this.margin = margin; return this; }
    public Number markerRadius;
    public AAChartModel markerRadius(Number markerRadius) { this.markerRadius = markerRadius; return this; }
    public String axesTextColor;
    public AAChartModel axesTextColor(String axesTextColor) { this.axesTextColor = axesTextColor; return this; }
    public Number xAxisTickInterval;
    public AAChartModel xAxisTickInterval(Number xAxisTickInterval) { this.xAxisTickInterval = xAxisTickInterval; return this; }
    public Boolean tooltipEnabled;
    public AAChartModel tooltipEnabled(Boolean tooltipEnabled) { this.tooltipEnabled = tooltipEnabled; return this; }
    public Boolean touchEventEnabled;
    public AAChartModel touchEventEnabled(Boolean touchEventEnabled) { this.touchEventEnabled = touchEventEnabled; return this; }
    public Boolean dataLabelsEnabled;
    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) { this.dataLabelsEnabled = dataLabelsEnabled; return this; }
    public Boolean xAxisVisible;
    public AAChartModel xAxisVisible(Boolean xAxisVisible) { this.xAxisVisible = xAxisVisible; return this; }
    public Number yAxisGridLineWidth;
    public AAChartModel yAxisGridLineWidth(Number yAxisGridLineWidth) { this.yAxisGridLineWidth = yAxisGridLineWidth; return this; }
    public Number xAxisLineWidth;
    public AAChartModel xAxisLineWidth(Number xAxisLineWidth) { this.xAxisLineWidth = xAxisLineWidth; return this; }
}
