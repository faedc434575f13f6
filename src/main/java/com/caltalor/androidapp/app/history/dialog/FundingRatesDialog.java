/*
 * Shows a bottom-anchored dialog with a column chart of per-instrument USD values. show must run
 * first: it stores the title, unit and context, inflates the layout, picks header colours for
 * night or day mode, registers this object with ServiceRegistry as the FeeInstrumentIdView, and
 * opens the dialog. showFeeInstrumentIds then turns the model list into parallel category and
 * value arrays for drawChart. drawChart builds the AAChart options and renders them into the chart
 * view that show looked up. Values at or above zero use green in the columns and the tooltip, and
 * values below zero use red.
 */
package com.caltalor.androidapp.app.history.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAChart;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAColumn;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotOptions;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AASeries;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.history.model.FeeInstrumentIdModel;
import com.caltalor.androidapp.base.MyApplication;

import chart.ChartFormatter;

import app.format.ServiceRegistry;

import app.view.callback.FeeInstrumentIdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a plain Dialog that show builds itself. The public fields carry state from show to
 * drawChart.
 */
public class FundingRatesDialog extends DialogFragment implements FeeInstrumentIdView {

    public View rootView;
    public Dialog dialog;
    public Context context;
    /**
     * Set only by show. drawChart dereferences it, so drawing before any show throws, which
     * showFeeInstrumentIds catches and prints.
     */
    public AAChartView chartView;
    public int titleColor;
    public String seriesName;
    public String positiveColor;
    public String negativeColor;
    public String axesTextColor;
    public String unit;
    public Object[] colorsTheme;

    /**
     * Each call builds a fresh Dialog and view tree, so chartView is replaced and an earlier chart
     * does not carry over. The window spans the full width, wraps its height and sits at the
     * bottom of the screen.
     */
    public void show(Context context, String seriesName, String unit) {
        this.context = context;
        this.seriesName = seriesName;
        this.unit = unit;
        dialog = new Dialog(this.context, R.style.dialog);
        rootView = View.inflate(this.context, R.layout.dilalog_funding_rates, null);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.WindowStyle);  //添加动画
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Registration happens before the dialog opens, so this instance is the one registered
        // while it is showing.
        ServiceRegistry.setFeeInstrumentService(this);
        TextView close = rootView.findViewById(R.id.close_tv);
        TextView title = rootView.findViewById(R.id.title_tv);
        title.setText(seriesName);
        chartView = rootView.findViewById(R.id.aa_chart_view);
        RelativeLayout headLayout = rootView.findViewById(R.id.head_layout);
        if (MyApplication.nightMode) {
            headLayout.setBackgroundResource(R.drawable.custom_result_shape);
            titleColor = context.getResources().getColor(R.color.dark_text);
        }
        else {
            headLayout.setBackgroundResource(R.drawable.custom_result_shape_day_mode);
            titleColor = context.getResources().getColor(R.color.md_black_1000);
        }
        // Both the column series and the tooltip script read these fields, so a column and its
        // tooltip get the same colour.
        positiveColor = "#08CC49";
        negativeColor = "#DF3D48";
        title.setTextColor(titleColor);
        close.setTextColor(titleColor);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * instrumentId gives the x-axis categories and values gives the column heights, matched by
     * index, so both arrays need the same length.
     */
    public final void drawChart(String[] instrumentId, Object[] values) {
        this.colorsTheme = new String[]{"#FFBA07"};
        if (MyApplication.nightMode) {
            axesTextColor = "#ffffff";
        } else {
            axesTextColor = "#000000";
        }
        AAChartModel aaChartModel = new AAChartModel()
                .backgroundColor("rgba(0,0,0,0)")
                .title("")//The chart title
                .colorsTheme(colorsTheme)//Set a solid color into the array😄，The colors you set will be automatically applied to the solid color chart.
                .categories(instrumentId);

        // threshold(0), combined with color and negativeColor, splits the columns at zero. For
        // values [1.5, -0.3], the first column is drawn in positiveColor and the second in
        // negativeColor.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel
                .xAxisVisible(true)
                .yAxisGridLineWidth(0f)
                .xAxisLineWidth(0f)
                .axesTextColor(axesTextColor)
                .series(new AASeriesElement[]{new AASeriesElement()
                        .data(values)
                        .type("column")
                        .name(seriesName)
                        .borderWidth(0f)
                        .color(positiveColor)
                        .negativeColor(negativeColor)
                        .threshold(0)
                        .yAxis(0)
                }))
                .chart(new AAChart()
                        .type("column")
                )
                .plotOptions(new AAPlotOptions()
                        .series(new AASeries()
                                .marker(new AAMarker().radius(0f))
                        )
                        .column(new AAColumn()
                                .grouping(false)
                                .borderWidth(0f)
                                .borderRadius(0f)
                        )
                );
        // Restyles the y-axis the constructor produced and installs it as the only entry of the
        // y-axis array. Labels are left-aligned at offset 0 and formatted by ChartFormatter with
        // unit and a percent sign.
        AAYAxis aaYAxis = aaOptions.yAxis
                .gridLineDashStyle("Dot")
                .gridLineWidth(0.7f)
                .title(new AATitle()
                        .text("")
                )
                .labels(new AALabels()
                        .align("left")
                        .x(0f)
                        .formatter(ChartFormatter.labelFormatter( unit, "%"))
                        .style(new AAStyle().color(axesTextColor))
                );
        aaOptions.yAxisArray(new AAYAxis[]{aaYAxis});

        // The tooltip body is JavaScript that prints the category in bold, then the first point's
        // value with a sign and a dollar prefix, and zero counts as positive. Example: y = -2.5
        // takes the else branch and shows '-$' plus unitFormat(2.5) in negativeColor, while y = 3
        // shows '+$' plus unitFormat(3) in positiveColor.
        String script = "var s = '<b>' + this.x+ '</b>' + '<br/>';\n" +
                "if (this.points[0].y >= 0) {\n" +
                " s += ' <span style=display:inline-block;text-align:right;" +
                "display:-moz-inline-box;display:inline-block;color:" + positiveColor + ";>'+" +
                " '+$'+  unitFormat(this.points[0].y) +'</span>';\n" +
                "} else {\n" +
                " s += '<span style=display:inline-block;text-align:right;" +
                "display:-moz-inline-box;display:inline-block;color:" + negativeColor + ";>'+" +
                " '-$'+ unitFormat(Math.abs(this.points[0].y)) +'</span>';\n" +
                "}\n" +
                "return s;\n";

        // The script goes to ChartFormatter together with unit, and useHTML lets the inline span
        // styles take effect.
        aaOptions.tooltip(new AATooltip()
                .useHTML(true)
                .crosshairs(true)
                .positioner("")
                .formatter(ChartFormatter.tooltipFormatter(unit, script))
        );

        chartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Keeps list order, reading each model's profitUsd as a Double and its instrumentId as a
     * category. One unparseable profit, or a call before show, throws; the catch prints the trace
     * and no chart is drawn. An empty list passes empty arrays to drawChart.
     */
    @Override
    public void showFeeInstrumentIds(List<FeeInstrumentIdModel> models) {
        try {
            List<String> instrumentIds = new ArrayList<>();
            List<Double> profitArray = new ArrayList<>();
            for (int i = 0; i < models.size(); i++) {
                profitArray.add(Double.valueOf(models.get(i).getProfitUsd()));
                instrumentIds.add(models.get(i).getInstrumentId());
            }
            String[] instrumentId = new String[instrumentIds.size()];
            instrumentIds.toArray(instrumentId);
            Double[] values = new Double[profitArray.size()];
            profitArray.toArray(values);
            drawChart(instrumentId, values);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
