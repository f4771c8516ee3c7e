package compat;

import androidx.core.os.LocaleListCompat;

/**
 * Locale helpers that work on every API level.
 */
public final class LocaleCompat {
    private LocaleCompat() {
    }

    /** The user's preferred languages as comma-separated BCP 47 tags, such as "en-US,fr-FR". */
    public static String defaultLanguageTags() {
        return LocaleListCompat.getAdjustedDefault().toLanguageTags();
    }
}
