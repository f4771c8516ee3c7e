package model;

import java.util.Objects;

/** The place where a fixed-route ride ends, compared by its id. */
public final class Arrival {
    public final String id;
    public final String name;

    public Arrival(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Arrival && Objects.equals(id, ((Arrival) other).id);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public final String toString() {
        return name != null ? name : String.valueOf(id);
    }
}
