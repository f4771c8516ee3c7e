package numbers;

import java.text.NumberFormat;

import app.format.FormatHolder;
import app.format.FormatLocale;
import app.format.FormatStyle;

/** Builds the shared number formats of a locale. */
public final class NumberFormats {
    private NumberFormats() {
    }

    /**
     * A decimal or percent format for the locale with the given fraction digits; grouping turns the
     * thousands separators on.
     */
    public static FormatHolder create(FormatStyle style, FormatLocale locale, int minFractionDigits,
                                      int maxFractionDigits, boolean grouping) {
        NumberFormat format = style == FormatStyle.PERCENT
                ? NumberFormat.getPercentInstance(locale.locale)
                : NumberFormat.getNumberInstance(locale.locale);
        format.setMinimumFractionDigits(minFractionDigits);
        format.setMaximumFractionDigits(maxFractionDigits);
        format.setGroupingUsed(grouping);
        return new FormatHolder(format);
    }
}
