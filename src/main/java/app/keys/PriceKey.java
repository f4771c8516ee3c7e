package app.keys;

import java.util.Objects;

/** Names one price of a list by its type (the key of the prices map). */
public class PriceKey {
    public final Object type;

    public PriceKey(Object type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PriceKey && Objects.equals(type, ((PriceKey) o).type);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(type);
    }
}
