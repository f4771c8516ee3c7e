package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import app.connectivity.NetworkMonitor;
import app.dispatch5.SystemChangeType;
import listeners.ISystemStateListener;

/**
 * The system broadcasts a monitor listens to, chosen by kind. Kind 1 serves NetworkMonitor: a
 * connectivity change refreshes its network state, a time change also reports a switch of the
 * 12/24-hour format, and the locale, location provider and time zone changes are passed to its
 * listener as they are.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public ConnectivityReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 1 || intent == null || intent.getAction() == null) {
            return;
        }
        NetworkMonitor monitor = (NetworkMonitor) owner;
        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                NetworkMonitor.refreshState(monitor);
                return;
            case Intent.ACTION_LOCALE_CHANGED:
                report(monitor, SystemChangeType.LOCALE);
                return;
            case LocationManager.PROVIDERS_CHANGED_ACTION:
                report(monitor, SystemChangeType.LOCATION_PROVIDERS);
                return;
            case Intent.ACTION_TIMEZONE_CHANGED:
                report(monitor, SystemChangeType.TIMEZONE);
                return;
            case Intent.ACTION_TIME_CHANGED: {
                int format = monitor.uses24HourClock();
                if (format != monitor.timeFormat) {
                    monitor.timeFormat = format;
                    report(monitor, SystemChangeType.TIME_FORMAT);
                }
                report(monitor, SystemChangeType.DATE_TIME);
                return;
            }
            default:
        }
    }

    private static void report(NetworkMonitor monitor, SystemChangeType change) {
        ISystemStateListener listener = monitor.listener;
        if (listener != null) {
            listener.onSystemConfigChanged(change);
        }
    }
}
