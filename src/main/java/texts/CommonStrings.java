package texts;

/**
 * The localized texts shared by the screens: button labels and the texts of the common dialogs.
 */
public interface CommonStrings {
    String okButton();

    String closeButton();

    String retryButton();

    String confirmButton();

    String cancelButton();

    String backButton();

    String keepOrderButton();

    String countryLabel();

    String cancelConfirmationTitle();

    String firstExtraButtonText();

    // The cancellation-fee message with the formatted fee in it.
    String feeMessage(String fee);
}
