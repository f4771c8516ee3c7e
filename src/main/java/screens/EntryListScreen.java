package screens;

import java.util.ArrayList;

import logging.Logger2;

/** A screen listing entries in groups; entryStore holds the groups shown. */
public class EntryListScreen {
    public final EntryStore entryStore = new EntryStore();

    /** The groups of the list, in display order. */
    public static final class EntryStore {
        public final ArrayList<Object> groups = new ArrayList<>();
        /** Where failures reading the groups are logged. */
        public final Logger2 logger = Logger2.forClass(EntryListScreen.class);
    }
}
