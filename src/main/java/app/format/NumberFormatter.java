/*
 * Locale-bound number formatting contract whose DEFAULT is the shared instance for
 * FormatLocale.DEFAULT.
 */
package app.format;

import app.ui.taxi.ScreenStateMapper;

public interface NumberFormatter {
    NumberFormatter DEFAULT = createDefault();

    static NumberFormatter createDefault() {
        FormatLocale locale = FormatLocale.DEFAULT;
        // computeIfAbsent stores the result in FORMATS, so later lookups of FormatLocale.DEFAULT
        // there return this same object.
        return (NumberFormatter) NumberFormatterImpl.FORMATS.computeIfAbsent(locale, new ScreenStateMapper(12));
    }

    FormatHolder getFormat(int minFractionDigits, int maxFractionDigits, boolean grouping);

    String formatDecimal(Double value);

    String formatInt(int value);

    String formatPercent(double value);

    String formatDigits(double value, int minFractionDigits, int maxFractionDigits);

    String formatLong(long value);
}
