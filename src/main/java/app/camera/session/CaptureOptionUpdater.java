/*
 * Runs on the session executor to put a new pending completer in place for a capture-option change
 * and, if the session is attached, to start the control update. Both classId modes take the same
 * steps. They mark the session as updating, fail the previous pending completer with a
 * CameraControlException and store the new one. If the session is attached, they then start a
 * future through the control and listen for it on the same executor.
 */
package app.camera.session;

import action.ActionCallback;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera2.Camera2Control;

import common.CameraListenerHost;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.sync2.CallbackDispatcher;

import errors.CameraControlException;

import futures.FutureChain;

public final class CaptureOptionUpdater implements Runnable {
    public final int classId;
    public final CameraControlSession owner;
    public final Completer options;

    public CaptureOptionUpdater(CameraControlSession cameraControlSession, Completer completionCallback, int i) {
        this.classId = i;
        this.owner = cameraControlSession;
        this.options = completionCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                CameraControlSession cameraControlSession = this.owner;
                // updating stays true when the session is not attached; only the attached path
                // sets it back to false.
                cameraControlSession.updating = true;
                CameraControlException cameraControlException = new CameraControlException("Camera2CameraControl was updated with new options.");
                // Only one completer is pending at a time, so a replaced request fails with this
                // exception instead of never completing.
                Completer completionCallback = (Completer) cameraControlSession.pendingCallback;
                if (completionCallback != null) {
                    completionCallback.setException(cameraControlException);
                    cameraControlSession.pendingCallback = null;
                }
                cameraControlSession.pendingCallback = this.options;
                // When the session is not attached, nothing is started here; the new completer
                // stays in pendingCallback, and a later run of this runnable would fail it.
                if (cameraControlSession.attached) {
                    // The listener is added on the session executor, the same one
                    // CaptureOptionCallback posts this runnable to.
                    FutureChain.from(CallbackToFutureAdapter.getFuture(new CallbackDispatcher((Camera2Control) cameraControlSession.control, 4))).addListener(new ActionCallback(cameraControlSession, 13), (CameraListenerHost) cameraControlSession.executor);
                    cameraControlSession.updating = false;
                    break;
                }
                break;
            default:
                CameraControlSession cameraControlSession2 = this.owner;
                cameraControlSession2.updating = true;
                CameraControlException cameraControlException2 = new CameraControlException("Camera2CameraControl was updated with new options.");
                Completer completionCallback2 = (Completer) cameraControlSession2.pendingCallback;
                if (completionCallback2 != null) {
                    completionCallback2.setException(cameraControlException2);
                    cameraControlSession2.pendingCallback = null;
                }
                cameraControlSession2.pendingCallback = this.options;
                if (cameraControlSession2.attached) {
                    FutureChain.from(CallbackToFutureAdapter.getFuture(new CallbackDispatcher((Camera2Control) cameraControlSession2.control, 4))).addListener(new ActionCallback(cameraControlSession2, 13), (CameraListenerHost) cameraControlSession2.executor);
                    cameraControlSession2.updating = false;
                    break;
                }
                break;
        }
    }
}
