package app.cameraimpl;

import java.util.LinkedHashMap;
import java.util.Map;

import config.OptionsBundle;

/** A bundle of camera options that is still being filled: options can be added after it was made. */
public class MutableOptionsBundle extends OptionsBundle {
    protected MutableOptionsBundle(Map<Object, Object> options) {
        super(options);
    }

    /** A new bundle with no options. */
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle(new LinkedHashMap<>());
    }

    /** A new bundle holding the same options as the given one. */
    public static MutableOptionsBundle copyOf(OptionsBundle source) {
        MutableOptionsBundle copy = create();
        if (source != null) {
            for (Object key : source.listOptions()) {
                copy.options.put(key, source.retrieveOption(key, null));
            }
        }
        return copy;
    }

    /** Sets the option to the value, replacing an earlier one. */
    public void insertOption(Object key, Object value) {
        options.put(key, value);
    }
}
