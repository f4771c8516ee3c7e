package localization;

/** Translates the texts of the core backend's services into the app's language. */
public interface Translator {
}
