// Stand-in for MPAndroidChart's LineDataSet: entries drawn as a plain line, with the line settings the app sets.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private boolean drawCircles = true;
    private int highLightColor = Color.rgb(255, 187, 115);
    private float highlightLineWidth = 0.5f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setDrawFilled(boolean filled) { this.drawFilled = filled; }

    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { this.fillColor = color; }

    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }

    public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { this.highLightColor = color; }

    public float getHighlightLineWidth() { return highlightLineWidth; }
    /**
     * The width is kept as given here, whereas MPAndroidChart converts it from dp to pixels before
     * storing it.
     */
    public void setHighlightLineWidth(float width) { this.highlightLineWidth = width; }
}
