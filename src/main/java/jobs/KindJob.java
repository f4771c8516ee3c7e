package jobs;

import android.os.Bundle;

import app.holder3.Delegate;
import measurement.MeasurementHost;

/**
 * A measurement job run on the host's worker thread, chosen by kind.
 * 11: logs an event of the given app under its name with its parameters, stamped with the time it runs.
 * The flag is kept as given.
 */
public final class KindJob implements Runnable {

    public final Delegate delegate;
    public final String appId;
    public final String name;
    public final Bundle params;
    public final int kind;
    public final boolean flag;

    public KindJob(Delegate delegate, String appId, String name, Bundle params, int kind, boolean flag) {
        this.delegate = delegate;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        MeasurementHost host = (MeasurementHost) delegate.target;
        host.eventLogger.logEventAt(System.currentTimeMillis(), params, appId, name);
    }
}
