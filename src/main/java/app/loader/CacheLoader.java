package app.loader;

import app.account.sync.SharedPrefs;
import app.holder4.MultiHolder;
import devices.DeviceSession;
import subjects.ValueSubject;

/**
 * Loads address hints from the local cache (the stored preferences), for the waypoint editor.
 * loading tells whether a look-up is running; it starts at false.
 */
public final class CacheLoader {
    public final SharedPrefs prefs;
    public final DeviceSession session;
    public final MultiHolder source;
    public final ValueSubject loading = ValueSubject.createDefault(Boolean.FALSE);

    public CacheLoader(SharedPrefs prefs, DeviceSession session, MultiHolder source) {
        this.prefs = prefs;
        this.session = session;
        this.source = source;
    }
}
