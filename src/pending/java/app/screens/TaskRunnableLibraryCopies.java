// Library code (Firebase Crashlytics and Performance, CameraX, WorkManager, Kotlin coroutines and other
// libraries' internals) that the decompiler copied into TaskRunnable; no app code reaches it and source
// can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.screens;

import android.util.LongSparseArray;
import android.view.Surface;
import android.graphics.SurfaceTexture;
import android.util.Size;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import com.google.firebase.perf.metrics.AppStartTrace;
import e0.o1_2;
import app.holder5.TaggedHolder;
import app.location2.HolderTask;

/**
 * Runs one of several unrelated actions chosen by kind, each of which reads target and argument
 * under casts of its own.
 */
final class TaskRunnableLibraryCopies {
    public final Object argument;
    public final Object target;
    /**
     * target and argument are untyped, so only the casts in the chosen case give them meaning. A
     * pair that doesn't match its kind fails with ClassCastException when run() executes, not when
     * the object is built.
     */
    public final int kind;

    public final void run() {
        int n2 = this.kind;
        switch (n2) {
            // default (no app code builds a kind without a case of its own):
                // Every listener in the list gets the same tracker.d value, in list order.
                Iterable listeners = (List)this.target;
                q7.e_2 tracker = (q7.e_2)this.argument;
                for (p7.a_2 listener : (Iterable<p7.a_2>) listeners) {
                    listener.a(tracker.d);
                }
                return;
            case 24: {
                p0.e_2 processor = (p0.e_2)this.target;
                o0.m_2 output = (o0.m_2)this.argument;
                // The value that output.b returns is passed to processor.a_3.g and then stored in
                // processor.h under output as key. Case 17 takes the same three steps for an
                // o0.c_2 processor, with 1 in place of 2 as the first argument to k0.d_2.
                Surface surface = output.b(processor.c, new k0.d_2(2, processor, output));
                processor.a_3.g(surface);
                processor.h.put(output, surface);
                return;
            }
            case 21: {
                sf.c_2 holder = (sf.c_2)this.target;
                List values = (List)this.argument;
                ((of.i_2) holder.b).i((String) holder.a, values);
                return;
            }
            case 20: {
                ((na0.n_2)this.target).B((oa0.c_2)this.argument, Unit.INSTANCE);
                return;
            }
            case 19: {
                o0.m_2 output = (o0.m_2)this.target;
                ((b5.a_2) ((AtomicReference)this.argument).get()).accept(new e0.i_2(output));
                return;
            }
            case 18: {
                o0.c_2 processor = (o0.c_2)this.target;
                o1_2 request = (o1_2)this.argument;
                // processor.i goes up by one each time this case runs, before any surface exists,
                // so the rise happens even if a later step throws.
                processor.i++;
                o0.e_2 renderer = processor.a_3;
                q0.i_2.d(renderer.a, true);
                q0.i_2.c(renderer.c);
                int textureName = renderer.m;
                SurfaceTexture texture = new SurfaceTexture(textureName);
                Size resolution = request.b;
                // SurfaceTexture.setDefaultBufferSize gives the texture's buffers the requested
                // resolution. For example, a 1280x720 request.b yields 1280x720 buffers unless the
                // producer sets its own size.
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(texture);
                i0.c_2 executor = processor.c;
                request.b(executor, new jk.c_2(17, processor, request));
                // The surface is handed to the request with the same executor used just above. The
                // frame listener is attached only afterwards, and processor.d is the Handler that
                // frame callbacks arrive on.
                request.a(surface, executor, new o0.b_2(processor, request, texture, surface));
                texture.setOnFrameAvailableListener(processor, processor.d);
                return;
            }
            case 17: {
                o0.c_2 processor = (o0.c_2)this.target;
                o0.m_2 output = (o0.m_2)this.argument;
                Surface surface = output.b(processor.c, new k0.d_2(1, processor, output));
                processor.a_3.g(surface);
                processor.h.put(output, surface);
                return;
            }
            case 10: {
                mh.f_2 receiver = (mh.f_2)this.target;
                mh.b_2 update = (mh.b_2)this.argument;
                // getClass() runs only for its null check: a null target throws
                // NullPointerException here, before update is read.
                receiver.getClass();
                receiver.d(update.a, update.b);
                return;
            }
            case 7: {
                HolderTask holderTask = (HolderTask)this.target;
                l7.i_2 token = (l7.i_2)this.argument;
                ((TaggedHolder)holderTask.holder).startWork(token, 3);
                return;
            }
            case 6: {
                l7.d_2 processor = (l7.d_2)this.target;
                s7.j_2 workId = (s7.j_2)this.argument;
                // processor.j is walked while holding processor.k, and each listener gets workId
                // and false in list order.
                synchronized (processor.k) {
                    for (l7.b_2 listener : (ArrayList<l7.b_2>) processor.j) {
                        listener.e(workId, false);
                    }
                }
                return;
            }
            case 3: {
                f1.m_2.b((k2.c_2)this.target, (LongSparseArray)this.argument);
                return;
            }
            case 1: {
                AppStartTrace appStartTrace = (AppStartTrace)this.target;
                com.google.protobuf.t_2 builder = (oh.b0_2)this.argument;
                // The value from builder.i() is cast to oh.e0_2 and passed, together with
                // FOREGROUND_BACKGROUND, to appStartTrace.b.c.
                appStartTrace.b.c((oh.e0_2)builder.i(), oh.i_2.FOREGROUND_BACKGROUND);
                return;
            }
        }
    }
}
