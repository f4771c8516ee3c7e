package contract;

import java.util.function.Consumer;

/** A check box: shows a checked state and reports each change to the listener (null detaches it). */
public interface Checkable {
    void setListener(Consumer<Boolean> listener);

    void setValue(Object value);
}
