package app.camera;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** The camera's capture sessions: those being opened, and those open. Guard both sets with lock. */
public final class SessionRegistry {
    public final Object lock = new Object();
    public final LinkedHashSet<CameraSession> creatingSessions = new LinkedHashSet<>();
    public final LinkedHashSet<CameraSession> openSessions = new LinkedHashSet<>();

    /** Every session being opened or open, creating ones first. */
    public ArrayList<CameraSession> getSessions() {
        synchronized (lock) {
            ArrayList<CameraSession> all = new ArrayList<>(creatingSessions);
            for (CameraSession session : openSessions) {
                if (!all.contains(session)) {
                    all.add(session);
                }
            }
            return all;
        }
    }

    /** Forgets a closed session. */
    public void remove(CameraSession session) {
        synchronized (lock) {
            creatingSessions.remove(session);
            openSessions.remove(session);
        }
    }
}
