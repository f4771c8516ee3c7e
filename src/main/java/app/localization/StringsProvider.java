package app.localization;

/** Gives the current localized texts of the sign-in dialogs. */
public interface StringsProvider {
    Texts get();

    /** The texts the back-arrow and optional-step dialogs show. */
    interface Texts {
        String dialogTitle();

        String backDialogMessage();

        String optionalStepMessage();
    }
}
