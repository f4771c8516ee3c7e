// Library code (Play services measurement's script scope, kotlin-reflect's class data finder, Glide's resource cache
// thread, Stripe's analytics event reporter) that the decompiler copied into Store; no app code reaches it and source can't call the library's internal
// names, so it stays out of the build (README, left-out files).
package app.store
import wiring.Wiring as Aggregator

import events.AnalyticsEvent
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.internal.measurement.y3_2
import deserialization.ClassDataLookup
import proto.ClassProto
import proto.SlotSink
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData as ClassDataEntry
import deserialization.SourceElementProvider
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver as NameTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import lookup.NameLookup
import descriptors.SourceElement as SourceRef
import names.ClassKey as ClassIdentity
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.y5_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.n_2
import script.Scope
import engine.WorkerThreadFactory
import androidx.fragment.app.q_2
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object StoreLibraryCopies {
    // From Store: the constructor(kind: Int), the kotlin-reflect proto constructor, findClassData (with the
    // ClassDataLookup supertype), evaluate and log (Stripe's analytics event reporter); no app code calls them.
    constructor(kind: Int) {
        // Kind 2 builds a single-thread executor setup. Every other kind, 0 and 1 included, builds
        // the scope setup in the else branch.
        when (kind) {
            2 -> {
                val executor: Executor = Executors.newSingleThreadExecutor(WorkerThreadFactory(0))
                second = HashMap<Aggregator, ResourceReference>()
                third = ReferenceQueue<EngineResourceHolder>()
                // second, third and first are all assigned before execute hands this to the worker
                // thread, so the posted task starts after those fields are set.
                first = executor
                executor.execute(q_2(this, 9))
            }
            else -> {
                val interpreter = t_2(0)
                first = interpreter
                // The root scope has a null parent and is kept in third, while second holds a
                // child created from it. "require" and "runtime.counter" are defined on the root,
                // with the counter starting at 0.0.
                val rootScope = Scope(null, interpreter)
                third = rootScope
                second = rootScope.createChild()
                val registry = y5_2(1)
                fourth = registry
                rootScope.define("require", x9_2(registry))
                (registry.a as HashMap<String, Any?>)["internal.platform"] = f1_2.a
                rootScope.define("runtime.counter", g_2(0.0))
            }
        }
    }

    constructor(
        proto: SlotSink,
        nameResolver: NameTable,
        metadataVersion: MetadataVersion,
        classSource: SourceElementProvider
    ) {
        first = nameResolver
        second = metadataVersion
        third = classSource
        val classes: Iterable<ClassProto> = proto.classList
        // associateBy keeps the last proto when two map to the same class id, and it returns a
        // LinkedHashMap, which the cast in findClassData relies on. first must already hold the
        // name table, because the key lambda reads it.
        fourth = classes.associateBy { NameLookup.classIdOf(first as NameTable, it.fqNameIndex) }
    }

    override fun findClassData(classId: ClassIdentity): ClassDataEntry? {
        // An unknown classId returns null at once, and classSource is never asked about it.
        val classProto = (fourth as LinkedHashMap<ClassIdentity, ClassProto>)[classId] ?: return null
        return ClassDataEntry(
                first as NameTable,
                classProto,
                second as MetadataVersion,
                (third as SourceElementProvider).invoke(classId) as SourceRef
        )
    }

    /**
     * result starts as n_2.j, so a call with no statements returns that. Each statement's result
     * replaces the previous one, and b4_2.Y runs on third (not on scope) after every statement.
     * Only an o_2 or m_2 result goes through first.c with the given scope, and the last result is
     * returned.
     */
    fun evaluate(scope: Scope, vararg statements: y3_2): n_2 {
        var result = n_2.j
        for (statement in statements) {
            result = e4_2.A(statement)
            b4_2.Y(third as Scope)
            if (result is o_2 || result is m_2) {
                result = (first as t_2).c(scope, result)
            }
        }
        return result
    }

    /**
     * With Map plus, eventParameters overrides params on shared keys: params {a=1} and
     * eventParameters {a=2, b=3} give {a=2, b=3}. second builds the request and first executes it.
     */
    fun log(eventIdentifier: AnalyticsEvent, eventParameters: Map<String, Any?>) {
        (first as RequestExecutor).execute(
                (second as PaymentAnalytics).createRequest(
                        eventIdentifier,
                        eventIdentifier.params + eventParameters
                )
        )
    }

}
