package f6;

/**
 * One loader of a screen's loader manager (kept in c_2.b by id): its loader, the observer that
 * gets the loader's data, the data last delivered (d) and how many observers are active (c).
 */
public final class a_2 {
    public final Loader l;
    public Observer n;
    public int c;
    private Object data;

    public a_2(Loader loader) {
        this.l = loader;
    }

    /** The data last delivered by the loader, or null. */
    public Object d() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoaderInfo{" + Integer.toHexString(System.identityHashCode(this)) + " #0 : " + l + "}";
    }

    /** The loader's state: its listener (a), started (b), abandoned (c), reset (d), content changed (e), task (g), cancelling task (h). */
    public static class Loader {
        public Object a;
        public boolean b;
        public boolean c;
        public boolean d = true;
        public boolean e;
        public Object g;
        public Object h;
    }

    /** Hands the loader's data to the callbacks; b: whether data was delivered. */
    public static class Observer {
        public boolean b;
    }
}
