package scheduling;

import app.transport.runtime.TransportTarget;

/** Schedules the upload of a transport target's stored events; force runs it even if one is pending. */
public interface UploadScheduler {
    void schedule(TransportTarget target, int attempt, boolean force);
}
