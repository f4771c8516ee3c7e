package app.navigation;

import java.util.ArrayList;

/** The main screen's stack of opened states, oldest first; the state machine works on it. */
public final class BackStack {
    public final ArrayList<Object> entries = new ArrayList<>();

    /** Removes and returns the entry at index. */
    public Object remove(int index) {
        return entries.remove(index);
    }
}
