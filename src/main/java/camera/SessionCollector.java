package camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Gathers the session setups of the use cases attached to one camera, in the order added. */
public final class SessionCollector {
    private final List<Object> setups = new ArrayList<>();

    public void add(Object setup) {
        setups.add(setup);
    }

    public List<Object> setups() {
        return Collections.unmodifiableList(setups);
    }
}
