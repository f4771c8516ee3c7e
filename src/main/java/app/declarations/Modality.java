package app.declarations;

/** Whether a class or member may be overridden or extended: final, sealed, open or abstract. */
public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT
}
