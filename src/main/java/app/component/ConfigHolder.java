/*
 * Holds one Config in a final field, set once when constructed.
 */
package app.component;

import options.Config;

public final class ConfigHolder {

    public final Config value;

    public ConfigHolder(Config value) {
        this.value = value;
    }
}
