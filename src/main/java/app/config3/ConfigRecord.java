/*
 * Bundles a configuration entry's name, string value, type and source into one immutable record;
 * the constructor stores its arguments as given, with no null or format checks.
 */
package app.config3;

import app.config.sources.ConfigSource;

import app.config.types.ConfigType;

public final class ConfigRecord {

    public final String name;
    public final String value;
    public final ConfigType type;
    public final ConfigSource source;

    public ConfigRecord(String name, String value, ConfigType type, ConfigSource source) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.source = source;
    }
}
