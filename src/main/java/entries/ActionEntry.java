package entries;

import java.util.function.Supplier;

/** An action item of a list, with the supplier of the value that choosing it gives. */
public final class ActionEntry {
    public final Object item;
    public final Supplier<Object> valueSupplier;

    public ActionEntry(Object item, Supplier<Object> valueSupplier) {
        this.item = item;
        this.valueSupplier = valueSupplier;
    }
}
