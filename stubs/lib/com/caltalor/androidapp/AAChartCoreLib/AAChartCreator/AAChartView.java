// Stand-in for the chart library, written from the app's callers.
package com.caltalor.androidapp.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;

/** Keeps the last model and options given (chartOptions is always the latest drawn) and draws a grey frame. */
public class AAChartView extends View {
    public AAChartModel chartModel;
    public AAOptions chartOptions;
    private final Paint paint = new Paint();

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        this.chartModel = chartModel;
        aa_drawChartWithChartOptions(AAOptionsConstructor.configureChartOptions(chartModel));
    }

    public void aa_drawChartWithChartOptions(AAOptions chartOptions) {
        this.chartOptions = chartOptions;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a grey frame is drawn; the library's AAChartView is a WebView that renders the
        // chart.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
    }
}
