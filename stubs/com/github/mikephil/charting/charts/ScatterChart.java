// Stand-in for MPAndroidChart's ScatterChart: only its marker shapes, which the app uses for scatter data sets.
package com.github.mikephil.charting.charts;

public final class ScatterChart {
    public enum ScatterShape { CIRCLE }

    private ScatterChart() {
    }
}
