// Stand-in for Firebase Crashlytics' controller, which is not served here: it never opens a
// session, so e() has no session id and non-fatal events are dropped with a warning; nothing is
// ever written or uploaded.
package mf;

public final class l {
    /** The uncaught-exception handler, once installed (null before). */
    public r_2 n;
    /** The coordinator that persists events of the open session. */
    public jo.d_2 m;

    /** The id of the open session: none is ever opened here. */
    public String e() {
        return null;
    }

    /** Finishes the given session's files: with no session ever opened there is nothing to finish. */
    public void c(String sessionId, Boolean onDemand) {
    }
}
