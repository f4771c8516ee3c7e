// Stand-in for Play Core's in-app update requests (com.google.android.play.core.appupdate), which
// are not served here: the update-info call to the Play Store's update service over its binder, and
// the task that runs such a call on the service's bound connection. No Play Store here: the call
// fails its task with code -9 (API not available).
package updates;

import com.google.android.gms.tasks.TaskCompletionSource;

import updateerrors.UpdateException;

public final class UpdateRequest implements Runnable {
    private final TaskCompletionSource source;
    private final UpdateRequest request;

    /** The update-info call for packageName on service, whose answer completes result. */
    public UpdateRequest(UpdateManager.Service service, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this.source = result;
        this.request = null;
    }

    /** Runs request on connection, failing source when it throws. */
    public UpdateRequest(UpdateManager.Connection connection, TaskCompletionSource source, TaskCompletionSource result, UpdateRequest request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        if (request == null) {
            source.trySetException(new UpdateException(-9, 0));
            return;
        }
        try {
            request.run();
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
