/*
 * Turns a completer request into work on the session's executor: id 0 runs a CaptureOptionUpdater
 * in mode 1, and any other id runs mode 0. The returned string names the operation.
 */
package app.camera.session;

import common.CameraListenerHost;

import completer.CompleterResolver;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class CaptureOptionCallback implements CompleterResolver {
    public final int classId;
    public final CameraControlSession owner;

    public CaptureOptionCallback(CameraControlSession cameraControlSession, int i) {
        this.classId = i;
        this.owner = cameraControlSession;
    }

    @Override // completer.CompleterResolver
    public final Object describeOperation(Completer completionCallback) {
        int i = this.classId;
        CameraControlSession cameraControlSession = this.owner;
        // The update runs later on the executor, so describeOperation returns at once and the
        // completer is settled by CaptureOptionUpdater and the work it starts.
        switch (i) {
            case 0:
                ((CameraListenerHost) cameraControlSession.executor).execute(new CaptureOptionUpdater(cameraControlSession, completionCallback, 1));
                return "addCaptureRequestOptions";
            default:
                ((CameraListenerHost) cameraControlSession.executor).execute(new CaptureOptionUpdater(cameraControlSession, completionCallback, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
