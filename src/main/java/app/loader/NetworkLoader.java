package app.loader;

import app.holder4.MultiHolder;
import devices.DeviceSession;
import subjects.ValueSubject;

/**
 * Loads address hints from the server, for the waypoint editor.
 * loading tells whether a request is running; it starts at false.
 */
public final class NetworkLoader {
    public final DeviceSession session;
    public final MultiHolder source;
    public final ValueSubject loading = ValueSubject.createDefault(Boolean.FALSE);

    public NetworkLoader(DeviceSession session, MultiHolder source) {
        this.session = session;
        this.source = source;
    }
}
