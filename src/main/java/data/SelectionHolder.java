package data;

/** Holds the value currently selected (null for none). */
public final class SelectionHolder {
    public volatile Object selected;
}
