// Library code (kotlin-reflect's annotation-array visitor, gRPC's load-balancer selection, Compose's fling decay,
// DataStore's init-task runner) that the decompiler copied into AnnotationArgsVisitor; no app code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.tasks3

import annotations.ArgumentVisitor
import annotations.ArrayArgumentVisitor
import decay.Scheduler
import async.DeferredResult
import balancer.CollapseListener
import collecting.ArgumentCollector
import constants.AnnotationValue
import constants.ArrayValue
import constants.ClassLiteral
import constants.ClassLiteralValue
import constants.EnumValue
import delegating.DelegatingVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import descriptors.SourceElement
import fling.FlingCalculator
import fling.FlingSpline
import app.collections.Lists
import loading.AnnotationLoader
import locking.Locks
import locking.MutexImpl
import metadata.AnnotationData
import app.names.ClassId
import app.names.Name
import parameters.RegionItemTypes
import policy.BalancerHelper
import policy.PolicySelection
import resolution.ParameterResolver
import store.PersistentStore
import store.StoreInitBlock
import store.StoreState
import androidx.compose.animation.core.AnimationVector

/**
 * context, key, values and container change meaning with the constructor: annotation-array
 * collection, load-balancer selection, fling velocity, or store initialisation. Each method casts
 * them to the types its constructor stored.
 */
class AnnotationArgsVisitorLibraryCopies {
    /**
     * The nested annotation is loaded into a fresh list. The returned visitor holds that list, the
     * collector and this visitor as its parent.
     */
    override fun visitNestedAnnotation(classId: ClassId): ArgumentVisitor {
        val result: ArrayList<Any?> = ArrayList()
        val annotationDescriptor: ArgumentCollector = (this.context as AnnotationLoader)
            .loadAnnotation(
                classId,
                SourceElement.NO_SOURCE, result
            )
        val visitor = DelegatingVisitor(0)
        visitor.collector = annotationDescriptor
        visitor.parent = this
        visitor.elements = result
        visitor.delegate = annotationDescriptor
        return visitor
    }

    /**
     * Each raw value is turned into a constant by the loader, using the array's name, and appended
     * in the order it is visited.
     */
    override fun addValue(value: Any?) {
        (this.values as ArrayList<Any?>).add(
            AnnotationLoader.createConstant(
                this.context as AnnotationLoader?, this.key as Name?, value
            )
        )
    }

    override fun addEnumValue(enumClassId: ClassId, enumEntryName: Name) {
        (this.values as ArrayList<Any?>).add(EnumValue(enumClassId, enumEntryName))
    }

    override fun addClassValue(value: ClassLiteral) {
        (this.values as ArrayList<Any?>).add(ClassLiteralValue(value))
    }

    // Stores the collected elements as an array argument, or unwraps repeated annotations.
    override fun finishArrayValue() {
        // With a null name nothing is stored. A name that matches a value parameter becomes an
        // ArrayValue of the compacted elements with that parameter's type. For a repeatable
        // container's "value", the nested annotations are unwrapped into the collector's result
        // list.
        val collector: ArgumentCollector = this.container as ArgumentCollector

        val name: Name? = this.key as Name?
        val elements: ArrayList<Any?> = this.values as ArrayList<Any?>
        if (name != null) {
            val descriptor =
                ParameterResolver.findValueParameter(name, collector.annotationClass as ClassDescriptor?)
            if (descriptor != null) {
                (collector.arguments as HashMap<Any?, Any?>).put(
                    name,
                    ArrayValue(
                        Lists.compact(elements),
                        (descriptor as RegionItemTypes).type
                    )
                )
            } else if ((collector.loader as AnnotationLoader)
                    .isRepeatableContainer(collector.classId as ClassId?) && name.asString() == "value"
            ) {
                val annotations: ArrayList<AnnotationValue> = ArrayList()

                // Elements that are not AnnotationValue are dropped, so only nested annotations
                // are unwrapped.
                for (element in elements) {
                    if (element is AnnotationValue) {
                        annotations.add(element)
                    }
                }

                val destination: MutableList<Any?> =
                    collector.result as MutableList<Any?>
                for (annotation in annotations) {
                    destination.add(annotation.annotation as AnnotationData?)
                }
            }
        }
    }

    /**
     * The provider is looked up by policy name. A missing provider throws IllegalStateException
     * before any balancer exists; otherwise the new balancer, built with the helper, is kept in
     * context.
     */
    constructor(selection: PolicySelection, helper: BalancerHelper) {
        this.container = selection
        this.values = helper
        val registry = selection.registry as CollapseListener
        val policyName = selection.policyName as String?
        val provider = registry.getProvider(policyName)
        this.key = provider
        if (provider == null) {
            throw IllegalStateException(
                "Could not find policy '" + policyName +
                    "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."
            )
        }
        this.context = provider.newBalancer(helper)
    }

    /**
     * Only the scheduler is stored; the velocity vector in key is created later by
     * getVelocityFromNanos.
     */
    constructor(spec: Scheduler) {
        this.values = spec
    }

    constructor(loader: AnnotationLoader, name: Name?, collector: ArgumentCollector) {
        this.context = loader
        this.key = name
        this.container = collector
        this.values = ArrayList<Any?>()
    }

    /**
     * toList() copies the tasks, so later changes to the caller's list do not affect
     * initialisation.
     */
    constructor(store: PersistentStore?, initTasksList: List<*>) {
        this.container = store
        this.values = Locks.newMutex()
        this.context = DeferredResult()
        this.key = initTasksList.toList()
    }

    // Loads the initial state, running the init tasks under the coordinator lock when there are any.
    suspend fun processTasks() {
        val persistentStore: PersistentStore = this.container as PersistentStore
        val tasks: List<*>? = this.key as List<*>?
        val state: StoreState
        // When there are init tasks, the state is read under the coordinator lock through
        // StoreInitBlock. With a null or empty list it is read directly.
        if (tasks != null && !tasks.isEmpty()) {
            state = persistentStore.coordinator()
                .withLock(StoreInitBlock(persistentStore, this, null)) as StoreState
        } else {
            state = PersistentStore.readData(persistentStore, false) as StoreState
        }
        (this.container as PersistentStore).cache.tryUpdate(state)
    }

    // Fills the shared velocity vector per dimension from the fling curve at the given play time.
    fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // The first call creates the vector with initialValue's shape, and later calls reuse it,
        // so every caller shares one result vector.
        if (this.key as AnimationVector? == null) {
            this.key = initialValue.newVector()
        }
        val vector = this.key as AnimationVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val size = vector.size()
        for (i in 0 until size) {
            val target = this.key as AnimationVector?
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            val spec = this.values as Scheduler
            val velocity = initialVelocity.get(i)
            // Integer division truncates, so 1,500,000 ns becomes 1 ms.
            val playTimeMillis = playTimeNanos / 1000000L
            val info = (spec.calculator as FlingCalculator).flingInfo(velocity)
            val duration = info.duration
            // The curve is sampled at the fraction of the fling already played; a duration of zero
            // samples it at 1.0F.
            val coefficient = FlingSpline.flingPosition(
                if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0F
            ).velocityCoefficient
            // The result is a per-second velocity. For example, distance 300, duration 600 ms,
            // coefficient 0.5 and a positive initial velocity give 0.5 × 300 / 600 × 1000 = 250.
            target.set(i, Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0F)
        }
        return this.key as AnimationVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    // Runs the initialisation once under the lock and marks the result complete.
    suspend fun runWithMutex() {

        // This fast path returns without locking once initialisation is complete.
        if ((this.context as DeferredResult).isCompleted) {
            return
        }

        val lock: MutexImpl = this.values as MutexImpl

        lock.lock()

        try {
            // The check is repeated under the lock because another caller may have completed
            // initialisation while this one waited.
            if ((this.context as DeferredResult).isCompleted) {
                return
            }

            processTasks()

            (this.context as DeferredResult).complete(Unit)
        } finally {
            // Unlocking in finally releases the lock even when processTasks throws; the result
            // then stays incomplete, so the next call runs initialisation again.
            lock.unlock(null)
        }
    }
}
