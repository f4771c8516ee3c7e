// Library code (CameraX/WorkManager/concurrent-futures/Firebase/Google Datatransport) that the decompiler copied into TaggedDispatcher; no app code reaches it and source
// can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.dispatch5

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.google.firebase.FirebaseCommonRegistrar
import e0.n1_2
import e0.o1_2
import na0.f0_2
import kotlinx.coroutines.Job as h1_2
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

object TaggedDispatcherLibraryCopies {
    // Supertypes that only the moved members implement (cut from the class header):
    f4.j_2<Any?>,
    pa.b_2<Any?>,
    n1_2,
    oa.f_2<Any?, Any?>,
    ff.d_2<Any?> {
    // CameraX renderer / coroutine-future constructors (kinds 3, 16, 22):
    /**
     * Kind 3 wraps a coroutine context and block. The secondary constructors fix the kind so
     * callers cannot pair these arguments with the wrong branch.
     */
    constructor(context: CoroutineContext, block: Function2<*, *, *>) : this(3, context, block as f70.i_2)

    /**
     * Kind 16 pairs this renderer type with the camera. [i] handles it.
     */
    constructor(renderer: o0.c_2, camera: e0.w_2) : this(16, renderer, camera)

    /**
     * Kind 22 has no branch of its own in [i]. It falls through to the else branch, which expects
     * exactly this renderer type.
     */
    constructor(renderer: p0.e_2, camera: e0.w_2) : this(22, renderer, camera)

    // CameraX SurfaceRequest.TransformationInfoListener (e0.n1_2):
    override fun a(info: e0.k) {
        val renderer = first as o0.c_2
        val request = second as o1_2
        // YUV is chosen only when both flags are true. Otherwise the default format is used.
        val format = if (request.c.a() && info.d) q0.f_2.YUV else q0.f_2.DEFAULT
        val effect = renderer.a_3
        q0.i_2.d(effect.a, true)
        q0.i_2.c(effect.c)
        // Only re-applies the setup when the input format changed
        if (effect.l != format) {
            effect.l = format
            effect.k(effect.m)
        }
    }

    // apply_2 kind 18: Datatransport SQLiteEventStore load (oa.f_2):
            18 -> {
                val store = this.first as oa.h_2
                val context = this.second as ha.i_2
                val database = value as SQLiteDatabase
                val config = store.d
                // First loads up to the limit for the context's own priority. Then it tops up from
                // each other priority until the limit is reached.
                val events = store.f(database, context, config.b)
                for (priority in ea.d_2.values()) {
                    if (priority != context.c) {
                        // With a limit of 10 and 7 events already loaded, at most 3 more are
                        // requested from the next priority.
                        val remaining = config.b - events.size
                        if (remaining <= 0) {
                            break
                        }
                        events.addAll(store.f(database, context.b(priority), remaining))
                    }
                }
                val metadata = HashMap<Long, MutableSet<oa.g_2>>()
                // Builds a comma-separated id list for one metadata query, rather than one query
                // per event.
                val selection = StringBuilder("event_id IN (")
                for (i in 0 until events.size) {
                    selection.append((events[i] as oa.b_2).a)
                    if (i < events.size - 1) {
                        selection.append(',')
                    }
                }
                selection.append(')')
                val cursor = database.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    selection.toString(), null, null, null, null
                )
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        // Metadata rows are grouped per event id. Several rows for one event end
                        // up in the same set.
                        var entries = metadata[eventId]
                        if (entries == null) {
                            entries = HashSet<oa.g_2>()
                            metadata[eventId] = entries
                        }
                        entries.add(oa.g_2(cursor.getString(1), cursor.getString(2)))
                    }
                } finally {
                    // The cursor is closed even if reading a row throws.
                    cursor.close()
                }
                val iterator = events.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as oa.b_2
                    val eventId = event.a
                    // Events without metadata keep their original object.
                    if (!metadata.containsKey(eventId)) {
                        continue
                    }
                    val builder = event.c.c()
                    for (entry in metadata[eventId]!!) {
                        builder.b(entry.a, entry.b)
                    }
                    // Replaces the event in place, so the list order stays the same. The id and
                    // second field are kept, and the metadata is added to the rebuilt payload.
                    iterator.set(oa.b_2(eventId, event.b, builder.c()))
                }
                events
            }
    // Datatransport Uploader critical sections (pa.b_2), kinds 13 and else:
    override fun b(): Any? {
        when (this.kind) {
            13 -> {
                val uploader = this.first as ga.s_2
                val ids = this.second as Iterable<*>
                val store = uploader.d as oa.h_2
                // Skips the statement when there are no ids. The in clause would otherwise be
                // empty.
                if (ids.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + oa.h_2.i(ids)
                    store.a().compileStatement(statement).execute()
                }
            }
            else -> {
                val uploader = this.first as ga.s_2
                // Records one invalid-payload count per source name, taken from the map's values.
                for (entry in (this.second as HashMap<*, *>).entries) {
                    val store = uploader.i as oa.c_2
                    val count = (entry.value as Int).toLong()
                    val source = entry.key as String
                    (store as oa.h_2).g(count, ka.c_2.INVALID_PAYLOD, source)
                }
            }
        }
        // Both branches run only for their side effects.
        return null
    }

    // Firebase LibraryVersionComponent factory (ff.d_2):
    override fun g(container: vp.f_2): Any? {
        val name = this.first as String
        val extractor = this.second as w9.d_2
        val context = container.a(Context::class.java) as Context
        // Each branch yields an empty string when the value is unavailable, never null.
        val value: String = when (extractor.a) {
            26 -> {
                val applicationInfo = context.applicationInfo
                if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            27 -> {
                val applicationInfo = context.applicationInfo
                if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }
            28 -> {
                // Features are checked in this order and the first match wins. A device reporting
                // several types gets the earliest one listed.
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }
            else -> {
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                // A null installer name yields an empty string.
                if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
        return ph.a_2(name, value)
    }

    // ListenableFuture resolvers (f4.j_2): coroutine, WorkManager and CameraX renderer kinds:
    override fun i(completer: f4.i_2): Any? {
        return when (this.kind) {
            3 -> {
                val context = this.first as CoroutineContext
                val block = this.second as f70.i_2
                // The job is read from the given context and attached to the completer's
                // cancellation hook.
                val job = context[na0.z_2.b] as h1_2?
                completer.a(g0.b0_2(job, 15), k7.i_2.INSTANCE)
                f0_2.x(
                    f0_2.b(context), null, na0.d0_2.DEFAULT,
                    b10.g_2(block as Function2<Any?, Any?, Any?>, completer, null), 1
                )
            }
            4 -> {
                val executor = this.first as Executor
                val block = this.second as d1.e0_2
                // The same flag goes to the cancellation hook and to the task run on the executor.
                val cancelled = AtomicBoolean(false)
                completer.a(k7.m_2(cancelled, 0), k7.i_2.INSTANCE)
                executor.execute(androidx.fragment.app.f_2(cancelled, completer, block, 10))
                "setForegroundAsync"
            }
            5 -> {
                val executor = this.first as Executor
                val block = this.second as () -> Any?
                val cancelled = AtomicBoolean(false)
                completer.a(k7.m_2(cancelled, 1), k7.i_2.INSTANCE)
                executor.execute(androidx.fragment.app.f_2(cancelled, completer, block, 11))
                Unit
            }
            16 -> {
                val renderer = this.first as o0.c_2
                val camera = this.second as e0.w_2
                renderer.b(androidx.fragment.app.f_2(renderer, camera, completer), com.appsflyer.internal.n_2(18))
                "Init GlRenderer"
            }
            else -> {
                val renderer = this.first as p0.e_2
                val camera = this.second as e0.w_2
                // The same setup as kind 16, but for the other renderer type.
                renderer.b(androidx.fragment.app.f_2(renderer, camera, completer), com.appsflyer.internal.n_2(18))
                "Init GlRenderer"
            }
        }
    }

}
