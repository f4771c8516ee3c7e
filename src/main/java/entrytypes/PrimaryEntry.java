package entrytypes;

import entries.ListEntry;

/** A list entry of the primary kind, carrying its value. */
public final class PrimaryEntry implements ListEntry {
    public final Object value;

    public PrimaryEntry(Object value) {
        this.value = value;
    }
}
