package w1;

/** The restart scope of one composed function: holds the block that runs it again on recomposition. */
public final class n1_2 {
    /** The restart block set by the function when its group ends; null once released. */
    public Object d;

    /** Releases the scope when its composition is forgotten: it no longer restarts. */
    public void d() {
        d = null;
    }
}
