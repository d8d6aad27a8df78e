/*
 * Chart value formatter that turns metre values into kilometres with one decimal and digit
 * grouping, then appends a unit suffix.
 */
package no.priteria.nrkut.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class DistanceValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;
    private final String suffix;

    public DistanceValueFormatter(String suffix) {
        mFormat = new DecimalFormat("###,###,###,##0.0");
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        // Example: 12345 becomes 12.345, printed as 12.3 plus the suffix. The separators follow
        // the default locale.
        return mFormat.format(value/1000) + suffix;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Only positive values get the suffix
        if(value > 0) return mFormat.format(value/1000) + suffix;
        // Zero and negative labels, such as the axis origin, show as bare numbers like 0.0.
        return mFormat.format(value/1000);
    }
}
