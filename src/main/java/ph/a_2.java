/*
 * A library name and version that rejects null for either, compares equal by both fields, and
 * prints as the "name/version" entry that b_2 sorts into the user-agent text.
 */
package ph;

/** One library's name and version, reported in the user agent of SDK requests. */
public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String name, String version) {
        if (name == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.a = name;
        this.b = version;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && a.equals(((a_2) other).a) && b.equals(((a_2) other).b);
    }

    @Override
    public int hashCode() {
        // Multiplying the name's hash by 1000003 before the XOR makes a swapped name and version
        // unlikely to hash alike.
        return a.hashCode() * 1000003 ^ b.hashCode();
    }

    @Override
    public String toString() {
        return a + "/" + b;
    }
}
