package app.names;

/**
 * A simple (one-segment) name of a declaration, such as a class's short name or an enum entry.
 */
public final class Name {
    public final String name;

    public Name(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Name && ((Name) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
