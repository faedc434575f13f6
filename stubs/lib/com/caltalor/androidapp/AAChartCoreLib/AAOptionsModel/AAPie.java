// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel;

public class AAPie {
    public String name;
    public AAPie name(String name) { this.name = name; return this; }
    public String innerSize;
    public AAPie innerSize(String innerSize) { this.innerSize = innerSize; return this; }
    public Number size;
    public AAPie size(Number size) { this.size = size; return this; }
    public Boolean allowPointSelect;
    public AAPie allowPointSelect(Boolean allowPointSelect) { this.allowPointSelect = allowPointSelect; return this; }
    public AADataLabels dataLabels;
    public AAPie dataLabels(AADataLabels dataLabels) { this.dataLabels = dataLabels; return this; }
    public Object[] data;
    public AAPie data(Object[] data) { this.data = data; return this; }
}
