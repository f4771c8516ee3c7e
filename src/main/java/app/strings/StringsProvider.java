package app.strings;

import app.locale.Strings;

/** Gives the current localized texts of the profile screens. */
public interface StringsProvider {
    Strings getStrings();
}
