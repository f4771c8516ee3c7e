/*
 * Static holder of one shared Limiter(1) and an enabled flag fixed at true.
 */
package app.util3;

import app.limit.Limiter;

public abstract class Settings2 {
    public static final Limiter limiter = new Limiter(1);
    public static final boolean enabled;

    static {
        enabled = true;
    }
}
