package app.strings;

import app.locale.Strings;

/** Gives the current localized texts of the profile screens. */
public interface StringsProvider {
    Strings getStrings();

    /** The texts for the locale; null asks for the current ones. */
    default Strings forLocale(Object locale) {
        return getStrings();
    }
}
