package commands;

/**
 * Commands of an image picker.
 */
public enum ImageCommandType {
    SET_IMAGE,
    EDIT_IMAGE,
    SET_DOCUMENT_IMAGE
}
