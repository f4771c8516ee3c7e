/*
 * Writes one parsed table entry into an androidx fragment-derived holder: the value is first
 * converted by the given Transformer, then stored under its key with B1. The kind decides whether
 * the value is expected to be a ConfigNode or a ConfigArray.
 */
package network.settings;
import config.ConfigArray;
import config.ConfigNode;

public final class TableWriter implements functions.BiConsumer {
    public final int kind;
    public final app.transform.Transformer cache;
    public final androidx.fragment.app.n_2 fragment;

    public TableWriter(app.transform.Transformer cache, androidx.fragment.app.n_2 fragment, int kind) {
        this.kind = kind;
        this.cache = cache;
        this.fragment = fragment;
    }


    @Override

    public final void accept(Object raw, Object value) throws config.ConfigException {

        // Kind 0 expects object values and every other kind expects array values. A value of the
        // wrong shape throws ClassCastException, which TableReader.forEachEntry logs, and that
        // stops the rest of the table.
        switch (this.kind) {
            case 0:
                final String key = (String) raw;
                final config.ConfigNode config = (config.ConfigNode) value;
                final Object converted = this.cache.transform(config);
                // The converted value comes first and the key second in the call to B1.
                this.fragment.B1(converted, key);
                return;

            default:
                final String arrayKey = (String) raw;
                final config.ConfigArray array = (config.ConfigArray) value;
                final Object object = this.cache.transform(array);
                this.fragment.B1(object, arrayKey);
                return;
        }

    }
}
