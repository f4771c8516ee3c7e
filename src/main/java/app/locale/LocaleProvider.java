package app.locale;

/** Tells the language tag of the locale the app currently shows (for example "en-US"), or null if unknown. */
public interface LocaleProvider {
    String currentLocale();
}
