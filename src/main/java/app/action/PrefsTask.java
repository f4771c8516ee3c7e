package app.action;

import app.account.sync.SharedPrefs;

/**
 * The step run after the place catalog has saved the cached global places (kind 4). It holds the
 * app's shared prefs; the saving itself was done by the steps before it, so it has nothing left to do.
 */
public final class PrefsTask implements Runnable {
    public final SharedPrefs prefs;
    public final int kind;

    public PrefsTask(SharedPrefs prefs, int kind) {
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
