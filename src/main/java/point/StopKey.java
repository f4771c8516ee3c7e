package point;

import java.util.Objects;

import app.key.BaseKey;

/** The key of an intermediate stop on the map; label is the text shown on its marker. */
public final class StopKey extends BaseKey {
    public final String label;

    public StopKey(String name, String label) {
        super(name);
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StopKey.class != o.getClass()) {
            return false;
        }
        StopKey other = (StopKey) o;
        return Objects.equals(name, other.name) && Objects.equals(label, other.label);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, label);
    }
}
