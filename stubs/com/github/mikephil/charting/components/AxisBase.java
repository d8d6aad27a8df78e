// Stand-in for MPAndroidChart's AxisBase: the axis settings the app sets, kept (the stand-in chart draws no axes).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    /**
     * This stays null until set, whereas MPAndroidChart supplies a default formatter.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }

    public void setDrawAxisLine(boolean enabled) { this.drawAxisLine = enabled; }
    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }
}
