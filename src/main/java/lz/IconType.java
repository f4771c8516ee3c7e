package lz;

/** The two route point icons: A marks the pickup, B the drop-off. */
public enum IconType {
    A,
    B
}
