package app.context;

import android.icu.text.PluralRules;

import java.util.Locale;

/** The plural category of a count in a locale: the CLDR keyword ("one", "few", "other" ...) that picks a count text. */
public final class PluralCategories {
    public final Locale locale;

    public PluralCategories(Locale locale) {
        this.locale = locale;
    }

    public String categoryOf(int count) {
        return PluralRules.forLocale(locale).select(count);
    }
}
