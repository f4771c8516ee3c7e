package consumers;

import app.transform.Transformer;
import tables.Registry;

/**
 * Takes the entries of a settings table, key and value. Kind 1: each value is transformed and
 * stored in the registry under its key.
 */
public final class ValueSink implements functions.BiConsumer<Object, Object> {
    public final int kind;
    public final Object transformer;
    public final Object target;

    public ValueSink(int kind, Object transformer, Object target) {
        this.kind = kind;
        this.transformer = transformer;
        this.target = target;
    }

    @Override
    public void accept(Object key, Object value) {
        if (kind == 1) {
            Object converted;
            try {
                converted = ((Transformer) transformer).transform(value);
            } catch (Exception error) {
                throw new IllegalArgumentException("Cannot read table entry " + key, error);
            }
            ((Registry) target).put(key, converted);
        }
    }
}
