package app.mapping;

import java.util.function.Function;

import app.keys.PriceKey;

/** Reads one key out of a value; kind 3 takes the vehicle type of a price key. */
public final class KeyExtractor implements Function<Object, Object> {
    public final int kind;

    public KeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 3:
                return ((PriceKey) obj).type;
            default:
                throw new IllegalArgumentException("No key for kind " + kind);
        }
    }
}
