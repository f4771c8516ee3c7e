// Stand-in for a Facebook SDK GraphRequest completion callback, which is not served here: kind picks
// which request it answers (2: the app-indexing tree upload). No Graph request completes in this
// build, so it is never called with a response.
package c9;

public final class s_2 {
    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }

    /** Called with the response when a request completes; the stand-in keeps nothing from it. */
    public void a(Object response) {
    }
}
