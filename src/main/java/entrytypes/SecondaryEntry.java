package entrytypes;

import entries.ListEntry;

/** A list entry of the secondary kind, carrying its value. */
public final class SecondaryEntry implements ListEntry {
    public final Object value;

    public SecondaryEntry(Object value) {
        this.value = value;
    }
}
