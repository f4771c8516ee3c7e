package app.intents;

/**
 * The actions the documents and personal-data screens send to their presenters. The presenters
 * switch on the ordinal, so the order matters; ordinals 11, 13 and 14 are handled by no presenter.
 * The first commit's app.order4.EventFactory 18-27 builds the same actions as ProfileAction (OBTAIN_IMAGE
 * with an ImageSource, SHOW_DOCUMENT_IMAGE, DELETE_DOCUMENT, CONFIRM_PERSONAL_DATA_CONSENT, SHOW_PRIVACY_POLICY):
 * 16 is the consent's privacy-policy link, which BaseScreen opens in the in-app browser.
 */
public enum ActionType {
    BACK,
    DOCUMENT_CLICKED,
    DOCUMENT_IMAGE_CLICKED,
    IMAGE_SOURCE_CHOSEN,
    PROCEED,
    VIEW_IMAGE,
    IMAGE_OBTAINED,
    DELETE_IMAGE,
    FIELD_VALUE_CHANGED,
    RELOAD,
    LOAD_DOCUMENT,
    ACTION_11,
    SAVE,
    ACTION_13,
    ACTION_14,
    PERSONAL_DATA_CONSENT_GIVEN,
    SHOW_PRIVACY_POLICY
}
