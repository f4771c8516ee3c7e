package model;

import java.util.Objects;

/** The place where a fixed-route ride starts, compared by its id. */
public final class Departure {
    public final String id;
    public final String name;

    public Departure(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Departure && Objects.equals(id, ((Departure) other).id);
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
