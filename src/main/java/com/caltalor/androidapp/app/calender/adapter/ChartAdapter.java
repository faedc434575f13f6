/*
 * Binds each ChartModel to a list row holding a single-series column chart. The chart's x
 * categories come from the model's dates and its y values from the model's values. The model's
 * name is compared with the localized increase and loss labels to choose the column color and the
 * tooltip script. A zero threshold sends negative columns to the down color and the falling
 * gradient. The row subtitle is one shared value set through setSubtitle. A failure while drawing
 * falls back to an empty column chart. Each chart grabs horizontal drags from its scrolling
 * parent.
 */
package com.caltalor.androidapp.app.calender.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.caltalor.androidapp.AAChartCoreLib.AATools.AAColor;
import com.caltalor.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.caltalor.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.caltalor.androidapp.app.calender.model.ChartModel;

import chart.ChartFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartAdapter extends BaseQuickAdapter<ChartModel, BaseViewHolder> {

    /**
     * subtitle is shared by every row and must be set before binding, or the subtitle view
     * receives null.
     */
    public String language, subtitle;
    public int textColor;
    public String increaseLabel, lossLabel, flatLabel;
    /**
     * Scratch value overwritten on each bind and read only within the same convert call.
     */
    public String currentColor;
    public String upColor, downColor;
    public String positiveColor;
    /**
     * Gradient and color objects are built once here and reused by every row's series.
     */
    public Object negativeFill;
    public Object positiveFill;
    public String axisTextColor;
    public Context context;
    public ChartAdapter(Context context, boolean dark, String language) {
        super(R.layout.item_calender_chart);

        this.context = context;
        this.language = language;

        increaseLabel = context.getResources().getString(R.string.increase_label);
        lossLabel = context.getResources().getString(R.string.loss_label);
        flatLabel = context.getResources().getString(R.string.flat_label);

        if (dark){
            axisTextColor = "#ffffff";
            textColor = context.getResources().getColor(R.color.text_background_color);
        }else{
            axisTextColor = "#000000";
            textColor = context.getResources().getColor(R.color.calendar_normal_color);
        }

        // ToTop puts stop 0 at the bottom. Positive columns fade from transparent green at the
        // bottom to half-opaque at the top, and negative columns run the other way.
        positiveFill = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(8, 204, 73, 0f)},
                        {1.0, AAColor.AARgba(8, 204, 73, 0.5f)}
                }
        );

        positiveColor = "#E7B448";
        upColor = AAColor.AARgba(8, 204, 73, 0.7f);
        downColor = AAColor.AARgba(255, 1, 1, 0.7f);
        negativeFill = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(255, 51, 51, 0.5f)},
                        {1.0, AAColor.AARgba(255, 51, 51, 0f)}
                }
        );
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The title color depends on the theme, so it is applied on every bind after the
        // superclass fills the row.
        holder.setTextColor(R.id.item_title, textColor);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChartModel item) {
        try {
            helper.setText(R.id.item_title, item.getName());
            helper.setText(R.id.item_day , subtitle);

            List<String> date = item.getDate();

            AAChartView chartView = helper.getView(R.id.aa_chart_view);

            // The dates become the x-axis categories, one per data point.
            String[] categoriesArray = new String[date.size()];
            date.toArray(categoriesArray);

            // Only the increase series uses the translucent green. Every other series draws its
            // non-negative columns in the fixed amber color.
            if (item.getName().equals(increaseLabel)){
                currentColor = upColor;
            }else{
                currentColor = positiveColor;
            }

            // With threshold 0, columns below zero take downColor and negativeFill instead of the
            // series color and fill.
            AASeriesElement series = new AASeriesElement()
                    .type("column")
                    .name(item.getName())
                    .borderWidth(0f)
                    .lineWidth(0.5)
                    .color(currentColor)
                    .negativeColor(downColor)
                    .fillColor(positiveFill)
                    .negativeFillColor(negativeFill)
                    .threshold(0)
                    .yAxis(0)
                    .data(item.getValue().toArray());

            List seriesArr = new ArrayList();
            seriesArr.add(series);

            Object[] dataArray = new Object[seriesArr.size()];

            seriesArr.toArray(dataArray);
            chartView.aa_drawChartWithChartOptions(buildOptions(dataArray, categoriesArray, item.getName()));

            disallowParentIntercept(chartView);
        } catch (Exception e) {
            e.printStackTrace();
            AAChartView chartView = helper.getView(R.id.aa_chart_view);

            AAChartModel aaChartModel = new AAChartModel()
                    .chartType("column")
                    .categories(new String[0])
                    .series(new AASeriesElement[0]);

            chartView.aa_drawChartWithChartModel(aaChartModel);
        }
    }

    /**
     * Builds options from the model, then swaps in two y axes and a tooltip script chosen by
     * series name.
     */
    public final AAOptions buildOptions(Object[] dataArray, String[] categoriesArray, String name){
        AAChartModel aaChartModel = new AAChartModel()

                .categories(categoriesArray)
                .xAxisLineWidth(0f)
                .markerRadius(0)
                .tooltipEnabled(true)
                .xAxisTickInterval(categoriesArray.length / 3)
                .axesTextColor(axisTextColor)
                .series(dataArray);

        // The left and right axes share the label formatter and color. Only the left draws dotted
        // grid lines, and the right sits on the opposite side.
        AAYAxis leftAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dot")
                .gridLineWidth(0.7f)
                .labels(new AALabels()
                        .align("left")
                        .x(5.0f)
                        .formatter(ChartFormatter.axisFormatter(language))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAYAxis rightAxis = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .labels(new AALabels()
                        .align("right")
                        .x(-5.0f)
                        .formatter(ChartFormatter.axisFormatter(language))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(true);

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.yAxisArray(new AAYAxis[] {leftAxis, rightAxis});

        // For the increase series, the tooltip shows the category and the value with a signed
        // dollar prefix, colored by the sign of the first point.
        String increaseScript = "var s = '<b>' + this.x+ '</b>' + '<br/>';\n" +
                "if (this.points[0].y >= 0) {\n" +
                " s += '<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;color:#2BB272;>'+ '+$'+  unitFormat(" + "this.points[0].y" + ") +'</span>';\n" +
                "} else {\n" +
                " s += '<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;color:#F12C4B;>'+ '-$'+ unitFormat(Math.abs(this.points[0].y)" + ") +'</span>';\n" +
                "}\n" +
                "return s;\n";
        // For the loss series, the tooltip shows the value with an unsigned dollar prefix and no
        // color.
        String lossScript = "var s = '<b>' + this.x+ '</b>' + '<br/>';\n" +
                " s += '<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;>'+ '$'+  unitFormat(" + "this.points[0].y" + ") +'</span>';\n" +
                "return s;\n";

        String defaultScript = "var s = '<b>' + this.x+ '</b>' + '<br/>';\n" +
                " s += '<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;>'+   unitFormat(" + "this.points[0].y" + ") +'</span>';\n" +
                "return s;\n";

        // Any series name other than the increase or loss label gets the plain tooltip with no
        // currency sign.
        String tooltipScript = defaultScript;
        if(name.equals(increaseLabel)){
            tooltipScript = increaseScript;
        } else if (name.equals(lossLabel)){
            tooltipScript = lossScript;
        }

        aaOptions.tooltip(new AATooltip()
                .useHTML(true)
                .crosshairs(true)
                .positioner("")
                .formatter(ChartFormatter.tooltipFormatter(language, tooltipScript))
        );
        return aaOptions;
    }

    /**
     * Keeps horizontal drags inside the chart so the tooltip can follow the finger.
     */
    public final void disallowParentIntercept(AAChartView chartView) {
        chartView.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float deltaX = Math.abs(event.getX() - startX);
                        float deltaY = Math.abs(event.getY() - startY);
                        // Only a mostly horizontal move stops the parent from intercepting, so
                        // vertical drags still scroll the list. Returning false lets the chart
                        // handle every event too.
                        if (deltaX > deltaY) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false;
            }
        });
    }

    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }
}
