package qd;

/** The kinds of field a document screen lists: a text input, or an image to upload. */
public enum DocumentFieldType {
    TEXT,
    IMAGE
}
