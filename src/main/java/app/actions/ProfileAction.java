package app.actions;

/** Actions of the profile screen. */
public enum ProfileAction {
    LOGOUT_CONFIRMED,
    SHOW_PRIVACY_POLICY,
    OBTAIN_IMAGE,
    GOTO_APP_SETTINGS,
    SHOW_DOCUMENT_IMAGE,
    DELETE_DOCUMENT,
    CONFIRM_PERSONAL_DATA_CONSENT
}
