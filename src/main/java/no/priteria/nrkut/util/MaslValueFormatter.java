package no.priteria.nrkut.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MaslValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;
    private final String suffix;

    public MaslValueFormatter(String suffix) {
        mFormat = new DecimalFormat("###,###,##0");
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        // Values are meters above sea level, shown as whole meters plus the suffix, e.g. 1234.6
        // becomes 1 235 moh; the separators follow the default locale.
        return mFormat.format(value) + suffix;
    }
}
