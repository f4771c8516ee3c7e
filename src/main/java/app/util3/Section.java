package app.util3;

import java.util.List;

/** One section of a sectioned list: its header and its rows (value). */
public final class Section {
    public final Object header;
    public final List value;

    public Section(Object header, List value) {
        this.header = header;
        this.value = value;
    }
}
