package localization;

/**
 * The app's localized texts as the main screen's formatters receive them.
 */
public interface Strings {
}
