package favorites;

import localization.Strings;

/** Formats the texts of the saved (favourite) places, in the app's strings. */
public final class FavoritesFormatter {
    public final Strings strings;

    public FavoritesFormatter(Strings strings) {
        this.strings = strings;
    }
}
