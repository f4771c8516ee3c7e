// Library code (Firebase Crashlytics/androidx.sqlite/kotlinx-coroutines-guava) that the decompiler copied into CallbackDispatcher; no app code reaches it and source
// can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.dispatch4

import android.content.Context
import android.util.Log
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as l
import c7.h_2
import com.google.android.gms.tasks.Task
import f3.n0_2
import f4.j_2
import java.util.concurrent.Executor
import na0.p1_2
import qh.m_2

object CallbackDispatcherLibraryCopies {
    // Supertypes that only the moved members implement (cut from the class header):
    vg.a_2,
    j_2<Any?>,
    b7.c_2
    // Firebase Crashlytics Deferred handlers (vg.a_2), kinds 2 and else:
    @Suppress("UNCHECKED_CAST")
    override fun d(provider: vg.b_2)
    {
        when (kind)
        {
            2 ->
            {
                val proxy = target as jf.a_2
                // Level 3 is Log.DEBUG, so this message is written only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3))
                {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                proxy.b.set(provider.get() as jf.a_2)
            }

            else ->
            {
                val subscriber = target as jf.b_2
                val handler = (provider.get() as m_2).a("firebase").i
                (handler.d as MutableSet<Any?>).add(subscriber)
                val task: Task<*> = (handler.a as rh.d_2).b()
                task.addOnSuccessListener(handler.c as Executor, bw.g_2(handler, task, subscriber, 23))
                if (Log.isLoggable("FirebaseCrashlytics", 3))
                {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }

        }
    }

    // androidx.sqlite no-backup open-helper factory (b7.c_2):
    // The callback is checked before the name, and either failure throws IllegalArgumentException.
    // A null name and an empty name are both rejected.
    override fun e(configuration: b7.b_2): b7.d_2
    {
        val context = target as Context
        val databaseName = configuration.d as String?
        val callback = configuration.e as l?
        if (callback == null)
        {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        if (databaseName.isNullOrEmpty())
        {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        b7.b_2(context, databaseName, callback, true, true)
        return h_2(context, databaseName, callback, true, true)
    }

    // kotlinx-coroutines-guava Deferred.asListenableFuture resolver (f4.j_2):

    override fun i(completer: f4.i_2): Any
    {
        val deferred: p1_2 = target as na0.j0_2
        // Completion of the deferred is forwarded to the completer through the registered
        // callback. The returned string is a fixed label, not a result.
        deferred.v(n0_2(7, completer, deferred))
        return "Deferred.asListenableFuture"
    }
}
