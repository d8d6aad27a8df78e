// Stand-in for MPAndroidChart's DataSet: a list of entries with the look settings the app gives it.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawValues = true;
    private boolean highlightEnabled = true;

    /**
     * Unlike MPAndroidChart, no y minimum or maximum is worked out from the entries here; a null
     * list becomes an empty one, as there.
     */
    protected DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<T> getEntries() { return entries; }
    public String getLabel() { return label; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }

    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { this.highlightEnabled = enabled; }
}
