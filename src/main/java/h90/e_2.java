package h90;

/** A name in Kotlin metadata: an identifier, or a special name written in angle brackets (such as "<init>"). */
public final class e_2 implements Comparable<e_2> {
    public final String name;
    public final boolean special;

    private e_2(String name, boolean special) {
        this.name = name;
        this.special = special;
    }

    /** The name of a plain identifier. */
    public static e_2 identifier(String name) {
        return new e_2(name, false);
    }

    /** A special name; it must start with '<'. */
    public static e_2 special(String name) {
        if (!name.startsWith("<")) {
            throw new IllegalArgumentException("special name must start with '<': " + name);
        }
        return new e_2(name, true);
    }

    /** The identifier; special names have none. */
    public String getIdentifier() {
        if (special) {
            throw new IllegalStateException("not identifier: " + this);
        }
        return name;
    }

    public String asString() {
        return name;
    }

    @Override
    public int compareTo(e_2 other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).special == special && ((e_2) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (special ? 1 : 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
