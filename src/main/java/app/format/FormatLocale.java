package app.format;

import java.util.Locale;
import java.util.Objects;

/** The locale numbers are formatted for; equal locales share one formatter. */
public final class FormatLocale {
    /** The device's locale when the app started. */
    public static final FormatLocale DEFAULT = new FormatLocale(Locale.getDefault());

    public final Locale locale;

    public FormatLocale(Locale locale) {
        this.locale = Objects.requireNonNull(locale, "locale");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FormatLocale && locale.equals(((FormatLocale) o).locale);
    }

    @Override
    public int hashCode() {
        return locale.hashCode();
    }

    @Override
    public String toString() {
        return locale.toString();
    }
}
