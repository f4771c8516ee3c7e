package ad;

/** The states of a document's image slot, in the order the documents screen maps them. */
public enum ImageStates {
    /** No image yet: the slot shows the camera icon. */
    EMPTY,
    /** The image is being uploaded: the slot shows a spinning icon. */
    LOADING,
    /** The image is there and shown. */
    LOADED
}
