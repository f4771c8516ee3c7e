// Stand-in for a Google Play services feature descriptor (Feature), which is not served here: a
// name and version that a call says it needs.
package f4;

public final class d_2 {
    public final String a;
    public final long b;

    public d_2(String name, long version) {
        this.a = name;
        this.b = version;
    }

    @Override
    public String toString() {
        return a + " v" + b;
    }
}
