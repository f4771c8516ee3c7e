package config;

import java.util.LinkedHashMap;
import java.util.Map;

import app.camera.config.OptionPriority;
import app.cameraimpl.MutableOptionsBundle;

/** Camera options that a builder is still filling: read one option (it must be set), set or replace options. */
public class MutableConfig extends MutableOptionsBundle {
    protected MutableConfig(Map<Object, Object> options) {
        super(options);
    }

    /** A new config with no options. */
    public static MutableConfig create() {
        return new MutableConfig(new LinkedHashMap<>());
    }

    /** The value set for the key; throws IllegalArgumentException when none is. */
    public Object retrieveOption(Object key) {
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return options.get(key);
    }

    public void setOption(Object key, Object value) {
        insertOption(key, value);
    }

    /** Sets the option; this bundle keeps one value per key, so the priority only matters when merged elsewhere. */
    public void setOptionWithPriority(Object key, OptionPriority priority, Object value) {
        insertOption(key, value);
    }
}
