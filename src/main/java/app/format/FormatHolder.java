package app.format;

import java.text.NumberFormat;

/** One number format, built once for a locale and digit settings and then shared. */
public final class FormatHolder {
    public final NumberFormat numberFormat;

    public FormatHolder(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    /** NumberFormat is not thread-safe, so uses of the shared instance are serialized. */
    public String format(double value) {
        synchronized (numberFormat) {
            return numberFormat.format(value);
        }
    }
}
