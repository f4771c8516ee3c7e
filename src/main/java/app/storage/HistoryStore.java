package app.storage;

import java.util.ArrayList;
import java.util.HashMap;

/** The in-memory history: its records in order and a lookup of them by key; cleared together. */
public final class HistoryStore {
    public final ArrayList<Object> records = new ArrayList<>();
    public final HashMap<Object, Object> lookup = new HashMap<>();
}
