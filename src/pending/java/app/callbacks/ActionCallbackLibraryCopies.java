// Library code (CameraX: focus metering and capture-session surfaces) that the decompiler copied into
// ActionCallback; no app code reaches it and source can't call the library's internal names, so it
// stays out of the build (README, left-out files).
package app.callbacks;

import e0.l1_2;
import camera.SurfaceClosedError;
import app.tasks2.l0_2;
import x.i0_2;
import x.n0_2;
import x.w0_2;
import app.dispatch10.TaskRunnable;

// ActionCallback also implemented j0.a_2 and f4.j_2 for these two methods.
public final class ActionCallbackLibraryCopies {
    @Override
    public Object i(f4.i_2 completer) {
        n0_2 focusControl = (n0_2) this.target;
        ap.a_2 focusAction = (ap.a_2) this.context;
        // The focus work goes to an executor on focusControl and does not run on the calling
        // thread.
        focusControl.b.execute(new TaskRunnable(focusControl, completer, focusAction, 6));
        return "startFocusAndMetering";
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 13: {
                i0_2 captureSession = (i0_2) this.target;
                l0_2 surface = (l1_2) this.context;
                Void unused = (Void) obj;
                captureSession.a();
                surface.a();
                return captureSession.m();
            }
            default: {
                w0_2 captureSession = (w0_2) this.target;
                ArrayList surfaces = (ArrayList) this.context;
                List list = (List) obj;
                com.bumptech.glide.f_2.l("SyncCaptureSessionBase",
                        "[" + captureSession + "] getSurface done with results: " + list);
                j0.j_2 future;
                // An empty result fails with IllegalArgumentException. Otherwise the first null
                // fails with "Surface closed" for the surface at the same index, so list and
                // surfaces must be index-aligned.
                if (list.isEmpty()) {
                    IllegalArgumentException error = new IllegalArgumentException("Unable to open capture session without surfaces");
                    future = new j0.j_2(error, 1);
                } else if (list.contains(null)) {
                    SurfaceClosedError surfaceClosed = new SurfaceClosedError("Surface closed", (l0_2) surfaces.get(list.indexOf(null)));
                    future = new j0.j_2(surfaceClosed, 1);
                } else {
                    future = j0.h_2.c(list);
                }
                return future;
            }
        }
    }
}
