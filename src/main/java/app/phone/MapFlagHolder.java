/*
 * Pairs a raw Map of values with a boolean flag, storing the map reference as given.
 */
package app.phone;

import java.util.Map;

public final class MapFlagHolder {
    public final Map values;
    public final boolean flag;

    public MapFlagHolder(Map values, boolean flag) {
        this.values = values;
        this.flag = flag;
    }
}
