/*
 * Formats numbers for one locale. It lazily creates a default decimal format (0 to 10 fraction
 * digits, no grouping), a percent format and a FormatKey-keyed cache of other decimal formats,
 * each set once through double-checked locking on this instance. formatDecimal, formatInt,
 * formatPercent and formatLong lock the holder's NumberFormat while formatting, and the
 * double-taking methods return null for NaN or infinite input.
 */
package app.format;

import java.text.NumberFormat;
import java.util.concurrent.ConcurrentHashMap;

public final class NumberFormatterImpl implements NumberFormatter {
    /**
     * Static and shared by all instances; NumberFormatter.DEFAULT is stored here under
     * FormatLocale.DEFAULT.
     */
    public static final ConcurrentHashMap FORMATS = new ConcurrentHashMap<>();
    /**
     * Volatile so the unlocked null check in double-checked initialisation sees a fully built
     * holder.
     */
    public volatile FormatHolder defaultFormat;
    public volatile FormatHolder percentFormat;
    public volatile ConcurrentHashMap formatCache;
    public final FormatLocale locale;

    public NumberFormatterImpl(FormatLocale locale) {
        this.locale = locale;
    }

    @Override
    public final FormatHolder getFormat(int minFractionDigits, int maxFractionDigits, boolean grouping) {
        // These arguments match what getDefaultFormat builds, so the single default instance is
        // reused instead of a duplicate cache entry being added.
        if (minFractionDigits == 0 && maxFractionDigits == 10 && !grouping) {
            return getDefaultFormat();
        }
        if (formatCache == null) {
            synchronized (this) {
                // Rechecking under the lock stops two racing threads from each creating a map and
                // losing the other's cached formats.
                if (formatCache == null) {
                    formatCache = new ConcurrentHashMap<>();
                }
            }
        }
        // Equal keys share one holder: calling formatDigits(x, 2, 2) twice builds the (2, 2, true)
        // format only once.
        return (FormatHolder) formatCache.computeIfAbsent(new FormatKey(minFractionDigits, maxFractionDigits, grouping), new FormatFactory(this, grouping));
    }

    @Override
    public final String formatDecimal(Double value) {
        if (value != null && !value.isInfinite() && !value.isNaN()) {
            FormatHolder format = getDefaultFormat();
            double doubleValue = value;
            // java.text.NumberFormat is not thread-safe and this holder is shared, so every use
            // locks on it.
            synchronized (format.numberFormat) {
                return ((NumberFormat) format.numberFormat).format(doubleValue);
            }
        }
        return null;
    }

    @Override
    public final String formatInt(int value) {
        FormatHolder format = getDefaultFormat();
        synchronized (format.numberFormat) {
            return ((NumberFormat) format.numberFormat).format(value);
        }
    }

    @Override
    public final String formatPercent(double value) {
        if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            if (this.percentFormat == null) {
                synchronized (this) {
                    if (this.percentFormat == null) {
                        this.percentFormat = numbers.NumberFormats.create(FormatStyle.PERCENT, locale, 0, 2, false);
                    }
                }
            }
            FormatHolder format = this.percentFormat;
            synchronized (format.numberFormat) {
                return ((NumberFormat) format.numberFormat).format(value);
            }
        }
        return null;
    }

    @Override
    public final String formatDigits(double value, int minFractionDigits, int maxFractionDigits) {
        if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            // Grouping is always requested here, so formatDigits(1234.5, 0, 2) looks up key (0, 2,
            // true).
            return getFormat(minFractionDigits, maxFractionDigits, true).format(value);
        }
        return null;
    }

    @Override
    public final String formatLong(long value) {
        FormatHolder format = getDefaultFormat();
        synchronized (format.numberFormat) {
            return ((NumberFormat) format.numberFormat).format(value);
        }
    }

    public final FormatHolder getDefaultFormat() {
        if (defaultFormat == null) {
            synchronized (this) {
                if (defaultFormat == null) {
                    defaultFormat = numbers.NumberFormats.create(FormatStyle.DECIMAL, locale, 0, 10, false);
                }
            }
        }
        return defaultFormat;
    }
}
