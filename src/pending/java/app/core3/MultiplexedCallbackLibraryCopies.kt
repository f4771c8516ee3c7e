// Library code (CameraX/Material date picker/Facebook SDK/Firebase) that the decompiler copied into MultiplexedCallback; no app code reaches it and source
// can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.core3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import e0.f1_2
import e0.o1_2
import f4.j_2
import app.tasks2.t0_2
import app.tasks2.u0_2
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

object MultiplexedCallbackLibraryCopies {
    // Supertypes that only these members implemented, cut from MultiplexedCallback's header:
    // OnCompleteListener<Any?>, Continuation<Any?, Any?>, j_2<Any?>, t0_2, vg.a_2, FirebaseInAppMessagingDisplay
    // CameraX / Material date-picker listener (t0_2), kinds 11 and else:
    /**
     * Kind 11 expects an f1_2. Every other kind expects a datepicker i_2. The source argument is
     * never used.
     */
    override fun a(source: u0_2) {
        when (kind) {
            11 -> {
                val item = first as f1_2
                val listener = second as t0_2
                listener.a(item)
            }
            else -> {
                val item = first as com.google.android.material.datepicker.i_2
                val listener = second as t0_2
                listener.a(item)
            }
        }
    }

    // Facebook SDK app-event scheduling; no caller:
    fun scheduleForApp() {
        val settings = first as u9.l?
        val appId = second as String?
        if (!z9.a_2.b(g9.d_2::class.java)) {
            // Each nested block is skipped when z9.a_2.b returns true for its key. Any Throwable
            // is handed to z9.a_2.a with that same key, so nothing escapes this method.
            try {
                var enabled = false
                val flagged = settings != null && settings.f
                if (!z9.a_2.b(c9.h0_2::class.java)) {
                    try {
                        c9.h0_2.a.e()
                        // enabled is read only after c9.h0_2.a.e() has run. If either call throws,
                        // it stays false.
                        enabled = c9.h0_2.g.a()
                    } catch (e: Throwable) {
                        z9.a_2.a(c9.h0_2::class.java, e)
                    }
                }
                // Work is submitted only when settings is non-null, its f flag is set, and enabled
                // is true.
                if (flagged && enabled) {
                    val instance = g9.d_2.a
                    if (!z9.a_2.b(instance)) {
                        try {
                            // Runs only once per process
                            if (!g9.d_2.h) {
                                // The flag is set before the submit, so a later call skips the
                                // submit even if execute throws.
                                g9.d_2.h = true
                                c9.n_2.c().execute(d9.u_2(appId, 1))
                            }
                        } catch (e: Throwable) {
                            z9.a_2.a(instance, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                z9.a_2.a(g9.d_2::class.java, e)
            }
        }
    }

    // Firebase Deferred handler (vg.a_2):
    override fun d(provider: vg.b_2) {
        val firstHandler = first as vg.a_2
        val secondHandler = second as vg.a_2
        // Both handlers always get the provider, first then second.
        firstHandler.d(provider)
        secondHandler.d(provider)
    }

    // Firebase In-App Messaging display:
    override fun displayMessage(message: ug.h_2, callbacks: gg.t_2) {
        val display = first as ig.f_2
        val activity = second as Activity
        // Only one message is held at a time. A trigger arriving while display.X is set is logged
        // and dropped, not queued. message and callbacks are stored before d(activity) runs.
        if (display.X == null) {
            display.X = message
            display.Y = callbacks
            display.d(activity)
            return
        }
        kg.d_2.a("Active FIAM exists. Skipping trigger")
    }

    // CameraX init / SurfaceRequest resolvers (f4.j_2), kinds 10 and else:
    override fun i(completer: f4.i_2<Any?>): Any = when (kind) {
        10 -> {
            val camera = first as e0.t_2
            val context = second as Context
            val executor: Executor = camera.d
            // The timestamp is taken before the task is queued, so it does not include any wait in
            // the executor.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            executor.execute(e0.s_2(camera, context, executor, 1, completer, elapsedRealtime))
            "CameraX initInternal"
        }
        else -> {
            val request = first as o1_2
            (second as AtomicReference<Any?>).set(completer)
            "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
        }
    }

    // Firebase Messaging task callbacks (OnCompleteListener, Continuation):
    override fun onComplete(task: Task<Any?>) {
        (first as com.google.firebase.messaging.g_2).a(second as Intent)
    }

    override fun then(task: Task<Any?>): Any? {
        val store = first as com.google.firebase.messaging.j_2
        val key = second as String
        // The removal is done while holding the store's lock. The same task is returned, so later
        // steps see its original outcome.
        synchronized(store) {
            (store.b as a1.f_2<Any?, Any?>).remove(key)
            return task
        }
    }

}
