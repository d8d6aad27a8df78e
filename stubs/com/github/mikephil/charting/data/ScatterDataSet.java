// Stand-in for MPAndroidChart's ScatterDataSet: entries shown as markers, with the marker settings the app sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import java.util.List;

public class ScatterDataSet extends DataSet<Entry> {
    private float scatterShapeSize = 15f;
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.CIRCLE;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public float getScatterShapeSize() { return scatterShapeSize; }
    public void setScatterShapeSize(float size) { this.scatterShapeSize = size; }

    public void setScatterShape(ScatterChart.ScatterShape shape) { this.shape = shape; }
}
