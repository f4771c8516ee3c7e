package listeners;

import app.dispatch5.SystemChangeType;

/** Hears the system changes the network monitor watches: connectivity, time, time zone, location providers. */
public interface ISystemStateListener {
    void onSystemConfigChanged(SystemChangeType change);
}
