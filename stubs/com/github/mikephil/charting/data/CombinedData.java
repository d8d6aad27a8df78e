// Stand-in for MPAndroidChart's CombinedData: the line and scatter data one chart shows together.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class CombinedData {
    private LineData lineData;
    private ScatterData scatterData;

    public void setData(LineData data) { this.lineData = data; }
    public void setData(ScatterData data) { this.scatterData = data; }

    public LineData getLineData() { return lineData; }
    public ScatterData getScatterData() { return scatterData; }

    /** Line sets first, then scatter sets: the index a Highlight gives. */
    public List<DataSet<? extends Entry>> getAllDataSets() {
        List<DataSet<? extends Entry>> all = new ArrayList<>();
        if (lineData != null) all.addAll(lineData.getDataSets());
        if (scatterData != null) all.addAll(scatterData.getDataSets());
        return all;
    }
}
