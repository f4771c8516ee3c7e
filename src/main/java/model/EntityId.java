package model;

import java.util.Objects;

/** The id of a server entity (an order, an account or a delivery owner). */
public final class EntityId {
    /** No entity: the id whose value is null. */
    public static final EntityId DEFAULT = new EntityId(null);

    public final String value;

    public EntityId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntityId && Objects.equals(value, ((EntityId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
