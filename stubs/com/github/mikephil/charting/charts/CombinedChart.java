// Stand-in for MPAndroidChart's CombinedChart (library not served here): a View that keeps the data and settings it is given, draws its line data sets as plain lines, and reports a tap to the value-selected listener as the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import java.util.List;

/**
 * Unlike MPAndroidChart's CombinedChart, this stub draws only the line data sets, each as one
 * plain path in its set's color, stretched so all entries span the padded view. It draws no axes,
 * grid lines, legend, description, point circles, highlight, or bar, scatter or other data.
 */
public class CombinedChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private CombinedData data;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }

    public CombinedData getData() { return data; }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { this.listener = listener; }

    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }

    /**
     * The scale, pinch-zoom and double-tap settings are only stored here. This chart never zooms
     * or drags, unlike MPAndroidChart.
     */
    public boolean isScaleEnabled() { return scaleEnabled; }
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }

    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { this.doubleTapToZoomEnabled = enabled; }

    // Value range of all entries: {xMin, xMax, yMin, yMax}, or null without entries.
    private float[] range() {
        if (data == null) return null;
        float[] r = null;
        for (DataSet<? extends Entry> set : data.getAllDataSets()) {
            for (Entry e : set.getEntries()) {
                if (r == null) r = new float[] {e.getX(), e.getX(), e.getY(), e.getY()};
                r[0] = Math.min(r[0], e.getX());
                r[1] = Math.max(r[1], e.getX());
                r[2] = Math.min(r[2], e.getY());
                r[3] = Math.max(r[3], e.getY());
            }
        }
        return r;
    }

    private float toPixelX(float x, float[] r) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (r[1] == r[0] ? w / 2 : (x - r[0]) / (r[1] - r[0]) * w);
    }

    private float toPixelY(float y, float[] r) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (r[3] == r[2] ? h / 2 : (1 - (y - r[2]) / (r[3] - r[2])) * h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] r = range();
        if (r == null || data.getLineData() == null) return;
        for (LineDataSet set : data.getLineData().getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float px = toPixelX(entries.get(i).getX(), r);
                float py = toPixelY(entries.get(i).getY(), r);
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
            }
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        // Every finger lift selects a value, even at the end of a drag. MPAndroidChart tells drags
        // and zooms apart from taps.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            selectValueAt(event.getX());
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // The entry nearest in x to the tapped pixel, among the data sets that allow highlighting.
    private void selectValueAt(float pixelX) {
        if (listener == null) return;
        float[] r = range();
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        if (r != null) {
            List<DataSet<? extends Entry>> sets = data.getAllDataSets();
            for (int i = 0; i < sets.size(); i++) {
                if (!sets.get(i).isHighlightEnabled()) continue;
                for (Entry e : sets.get(i).getEntries()) {
                    float d = Math.abs(toPixelX(e.getX(), r) - pixelX);
                    if (d < bestDistance) {
                        bestDistance = d;
                        best = e;
                        bestSet = i;
                    }
                }
            }
        }
        if (best == null) {
            listener.onNothingSelected();
        } else {
            listener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
        }
    }
}
