package app.intents;

/**
 * The actions the documents and personal-data screens send to their presenters. The presenters
 * switch on the ordinal, so the order matters; ordinals 11, 13 and 14 are handled by no presenter.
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
    CODE_ENTERED
}
