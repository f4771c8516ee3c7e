package ff;

/**
 * A qualified component type: the type a container is asked for, with an optional qualifier
 * annotation (none for a plain type). Two are equal when both parts are.
 */
public final class p_2 {
    public final Class<?> qualifier;
    public final Class<?> type;

    public p_2(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /** The type with no qualifier. */
    public static p_2 a(Class<?> type) {
        return new p_2(null, type);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof p_2)) {
            return false;
        }
        p_2 that = (p_2) other;
        return type.equals(that.type) && java.util.Objects.equals(qualifier, that.qualifier);
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + java.util.Objects.hashCode(qualifier);
    }

    @Override
    public String toString() {
        return qualifier == null ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }
}
