package app.localization;

/** Gives the current localized texts of the sign-in dialogs (the back-arrow and optional-step dialogs among them). */
public interface StringsProvider {
    strings.LocalizedStrings get();
}
