/*
 * Wraps each WaypointValue in a WaypointOption, stamping every item with the same enabled flag
 * fixed at construction.
 */
package app.presenters;

import app.store.WaypointValue;
import app.ui.model.WaypointOption;

import java.util.function.Function;

public final class WrapperMapper
implements Function {
    public final boolean enabled;

    public WrapperMapper(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object object) {
        WaypointValue waypointValue = (WaypointValue)object;
        return new WaypointOption(waypointValue, this.enabled);
    }
}
