package devices;

import reactive.Single;

/** The server session that the waypoint editor's loaders ask to resolve a typed hint into addresses. */
public interface DeviceSession {
    Single resolve(String query);
}
