package app.selection;

import java.util.HashMap;
import java.util.List;

/** The payment entries the wallet offers and the same entries by id; both null until known. */
public final class SelectionState {
    public List<?> entries;
    public HashMap<Object, Object> entriesById;
}
