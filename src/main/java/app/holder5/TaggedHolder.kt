/*
 * Keeps an integer tag and two untyped slots, first and second, and each method casts those slots
 * to the types it expects. The constructors choose what goes into the slots: camera attach-state
 * maps, a reflectively loaded runtime factory, work and settings collaborators, counters and
 * attribute maps. Callback methods from the implemented interfaces read the slots directly.
 * onSuccess and onFailure also switch on the tag, because several uses share those entry points. A
 * holder must be built by the constructor that matches the methods later called on it, or the
 * first cast will throw.
 */
package app.holder5
import workers.BackgroundWorkers

import analytics.AnalyticsBridge
import analytics.EventNamesListener
import analyticshandlers.EventNamesHandler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import attributes.AttributeKey
import attributes.KeyedAttributes
import camera.AttachInfo
import camera.SessionCollector
import camera.SessionSetup
import camera.StreamSettings
import camera.SurfaceClosedError
import camera.UseCaseSettings
import app.camera2.CameraController
import camera2.CaptureSessionHandle
import cameranames.TargetNames
import camerastate.CameraStateError
import collections.HashTable
import collections.ValueList
import com.bumptech.glide.f_2
import com.google.android.gms.common.api.internal.x_2
import com.google.android.gms.internal.measurement.s0_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import emoji.EmojiGlyph
import emoji.EmojiSpanCallback
import emoji.GlyphSpan
import emoji.SpanText
import util.compare.Item
import util.compare.Position
import executors.CameraExecutors
import fatal.Fatal
import androidx.core.provider.FontsContractCompat.FontRequestCallback as TypefaceCallback
import fonts.TypefaceResult
import futures.FutureListener
import holders.ProcessorHolder
import image.UrlStreamLoader
import app.image.IoUtils
import java.io.File
import java.io.FileWriter
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import measurement.EventHook
import measurement.MeasurementRuntime
import org.json.JSONObject
import org.tensorflow.lite.TensorFlowLite
import processing.SurfaceProcessorImpl
import io.reactivex.rxjava3.core.MaybeObserver as MaybeListener
import io.reactivex.rxjava3.core.SingleObserver as SingleListener
import refs.RefVector
import registry.ClassHandles
import reporting.ErrorReporter as ErrorReporting
import app.reporting.ErrorSink
import org.tensorflow.lite.InterpreterFactoryApi as RuntimeClientFactory
import scopes.ScopeEntry
import serial.SerialExecutor as SerialRunner
import settings.SettingsCoordinator
import settingsdata.SettingsHelper
import settingsdata.SettingsRequest
import singleops.TerminateAction
import surfaces.SurfaceEdge
import surfaces.SurfaceOutputHandle
import text.SpanMaker
import types.AttributeList
import app.checks.Checks
import androidx.work.impl.utils.taskexecutor.TaskExecutor as WorkExecutors
import app.work.WorkProcessor
import androidx.work.impl.StartStopToken as WorkToken
import worktasks.StopWorkTask

class TaggedHolder : EventNamesListener,
    FutureListener<Any?>, EventHook, EmojiSpanCallback<Any?>, SuccessContinuation<Any?, Any?> {
    /**
     * Only toString, onFailure and onSuccess branch on this value. Every other method ignores it
     * and relies on the slot contents alone.
     */
    @JvmField
    val tag: Int
    /**
     * What this holds depends on the constructor. getOrBuildMap and handleEmoji also replace it
     * after construction.
     */
    @JvmField
    var first: Any? = null
    /**
     * This can change after construction. putIdentityEntry creates it lazily, and getOrBuildMap
     * sets it back to null once the pending entries are merged.
     */
    @JvmField
    var second: Any? = null

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    // Same as the three-argument form, with the two values given in reverse order.
    constructor(tag: Int, secondValue: Any?, firstValue: Any?, reversed: Boolean) {
        this.tag = tag
        first = firstValue
        second = secondValue
    }

    /**
     * Sets only the tag. Both slots stay null until they are assigned through the public fields or
     * filled lazily by a method such as putIdentityEntry.
     */
    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    /**
     * Builds a tag-5 holder for toString. checkNotNull runs before the target is stored, and
     * second starts as an empty list that appendKeyValue fills.
     */
    constructor(target: Any) {
        tag = 5
        Checks.checkNotNull(target)
        first = target
        second = ArrayList<String>()
    }

    /**
     * The tag always equals kind, even for kinds not listed below. Those fall to the else branch
     * and get a class handle plus an empty list. For example, kind 24 pairs an empty map with a
     * counter starting at 0, for use by computeIfAbsentInt.
     */
    constructor(kind: Int) {
        tag = kind
        when (kind) {
            8 -> {
                first = RefVector(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any?>()
            }
            18 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            21 -> {
                first = HashTable<Any?, Any?>()
                second = HashTable<Any?, Any?>()
            }
            24 -> {
                first = ConcurrentHashMap<String, Int>()
                second = AtomicInteger(0)
            }
            else -> {
                first = ClassHandles.forClass(TaggedHolder::class.java)
                second = ArrayList<Any?>()
            }
        }
    }

    /**
     * Tag 6 holds the camera id and a map of attach states keyed by use-case id. LinkedHashMap
     * keeps insertion order, so the active collections and the log in buildAttachState list
     * entries in the order they were added.
     */
    constructor(cameraId: String) {
        tag = 6
        second = LinkedHashMap<String, AttachInfo>()
        first = cameraId
    }

    constructor(errorReporter: ErrorSink, workContext: CoroutineContext) {
        tag = 14
        first = errorReporter
        second = workContext
    }

    constructor(processor: WorkProcessor, workTaskExecutor: WorkExecutors) {
        tag = 13
        first = processor
        second = workTaskExecutor
    }

    // Looks up "<packageName>.InterpreterFactoryImpl" reflectively and keeps either the factory or the failure.
    constructor(packageName: String, runtimeName: String) {
        tag = 9
        var failure: Exception? = null
        var factory: RuntimeClientFactory? = null
        try {
            // getDeclaredConstructor together with isAccessible allows a non-public no-argument
            // constructor to be used. A missing class, a missing constructor or a failed
            // instantiation ends in one of the catch blocks below.
            val constructor = Class.forName(packageName + ".InterpreterFactoryImpl").getDeclaredConstructor()
            constructor.isAccessible = true
            factory = constructor.newInstance() as RuntimeClientFactory?
        } catch (e: ReflectiveOperationException) {
            failure = e
        } catch (e: IllegalArgumentException) {
            failure = e
        } catch (e: SecurityException) {
            failure = e
        }
        // Three outcomes are logged: a factory was built, no exception was thrown but the result
        // was null, or the class could not be loaded or constructed.
        if (failure == null) {
            if (factory != null) {
                java.util.logging.Logger.getLogger(TensorFlowLite::class.java.name).info("Found " + runtimeName + " TF Lite runtime client in " + packageName)
            } else {
                java.util.logging.Logger.getLogger(TensorFlowLite::class.java.name).warning("Failed to construct TF Lite runtime client from " + packageName)
            }
        } else {
            java.util.logging.Logger.getLogger(TensorFlowLite::class.java.name).info("Didn't find " + runtimeName + " TF Lite runtime client in " + packageName)
        }
        // At most one slot is non-null: the factory on success, or the caught exception on
        // failure. Both are null only when newInstance returned null.
        second = failure
        first = factory
    }

    /**
     * Tag 17 starts with no pending entries. second stays null until putIdentityEntry adds one.
     */
    constructor(attributes: KeyedAttributes) {
        tag = 17
        first = attributes
    }

    companion object {
        /**
         * Each group before whichOne adds its entry count plus one. For group sizes 2, 0 and 3
         * with whichOne 2, the result is (2+1)+(0+1) = 4. A whichOne of 0 returns 0, and a
         * whichOne larger than the group count throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun sumEntryCountUpTo(
            holder: TaggedHolder,
            whichOne: Int
        ): Int {
            var sum: Int = 0
            var i: Int = 0
            while (i < whichOne) {
                val entryCount = (holder.second as ArrayList<EntryGroup>)[i].first
                sum = sum + (entryCount.size + 1)
                i++
            }
            return sum
        }

        @JvmStatic
        fun attributesOf(
            attributes: List<Any?>
        ): AttributeList {
            // An empty input returns the shared EMPTY instance instead of a new AttributeList.
            if (attributes.isEmpty()) return AttributeList.EMPTY else return AttributeList(attributes)
        }
    }

    /**
     * Copies the first value of each attached entry into a new list. The returned read-only view
     * is a snapshot, so later changes to the map do not show up in it.
     */
    fun getActiveFirsts(): Collection<Any?> {
        val firsts = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<String, AttachInfo>).entries) {
            if (entry.value.attached) firsts.add(entry.value.first)
        }
        return Collections.unmodifiableCollection(firsts)
    }

    fun getActiveSeconds(): Collection<Any?> {
        val seconds = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<String, AttachInfo>).entries) {
            if (entry.value.attached) seconds.add(entry.value.second)
        }
        return Collections.unmodifiableCollection(seconds)
    }

    /**
     * An unknown id reports false rather than throwing.
     */
    fun isAttached(id: String): Boolean {
        val states = second as LinkedHashMap<String, AttachInfo>
        return if (states.containsKey(id))
            states.get(id)!!.attached
        else
            false
    }

    /**
     * position.group selects the entry group and position.index selects the element within it.
     * Either index being out of range throws.
     */
    fun getEntryAt(position: Position): Item {
        return (second as ArrayList<EntryGroup>)[position.group].first[position.index] as Item
    }

    /**
     * The map is created on first use with capacity 1. Keys are compared by reference, so two
     * equal but distinct AttributeKey objects become separate entries.
     */
    fun putIdentityEntry(
        key: AttributeKey,
        value: Any?
    ) {
        if ((second as IdentityHashMap<AttributeKey, Any?>?) == null) second = IdentityHashMap<AttributeKey, Any?>(1)
        (second as IdentityHashMap<AttributeKey, Any?>).put(key, value)
    }

    fun appendKeyValue(
        value: Any?,
        name: String
    ) {
        // A null value becomes the text "null". Each "name=value" string is later joined by the
        // tag-5 toString.
        val pairStr: String = name + "=" + value.toString()
        (second as ArrayList<Any?>).add(pairStr)
    }

    // Merges the pending entries into the current attributes; entries already pending win.
    fun getOrBuildMap(): KeyedAttributes {
        // Suppose the current attributes are {a:1, b:2} and the pending entries are {b:9}. The
        // result is {b:9, a:1}. Clearing second afterwards makes later calls return first
        // unchanged until putIdentityEntry starts a new pending map.
        if ((second as IdentityHashMap<AttributeKey, Any?>?) != null) {
            for (entry in (first as KeyedAttributes).data.entries) {
                if (!(second as IdentityHashMap<AttributeKey, Any?>).containsKey(entry.key)) {
                    (second as IdentityHashMap<AttributeKey, Any?>).put(entry.key as AttributeKey, entry.value)
                }
            }
            first = KeyedAttributes(second as IdentityHashMap<AttributeKey, Any?>)
            second = null
        }
        return first as KeyedAttributes
    }

    /**
     * Hands out one counter value per distinct key. With a fresh counter, "x" gets 0 and "y" gets
     * 1, and asking for "x" again returns 0 without touching the counter.
     */
    fun computeIfAbsentInt(keyQualifiedName: String): Int {
        val map = first as ConcurrentHashMap<String, Int>
        val compute: (String) -> Int = { (second as AtomicInteger).getAndIncrement() }
        val existing = map.get(keyQualifiedName)
        if (existing != null) {
            return existing
        }
        // The second lookup under the lock stops two threads that both missed the fast path from
        // drawing two counter values for the same key.
        synchronized(map) {
            val current = map.get(keyQualifiedName)
            if (current != null) {
                return current
            }
            val value = compute(keyQualifiedName)
            map.putIfAbsent(keyQualifiedName, value)
            return value
        }
    }

    /**
     * Opens the stream on the stored coroutine context and decodes it. A null stream yields null
     * without being reported.
     */
    suspend fun loadBitmapFromUrl(url: String): Bitmap? {
        val result = runCatching {
            val workContext = second as CoroutineContext
            val loader = UrlStreamLoader(url, first as ErrorSink, workContext)
            val stream = withContext(workContext) { loader.openStream() }
            stream?.use { BitmapFactory.decodeStream(it) }
        }
        // Any exception, whether from opening, reading or decoding, is wrapped with the url and
        // reported, and the method then returns null.
        val failure = result.exceptionOrNull()
        if (failure != null) {
            val errorReporter = first as ErrorSink
            (errorReporter as ErrorReporting).reportError(
                RuntimeException("Could not get bitmap from url: " + url + ".", failure)
            )
        }
        return result.getOrNull()
    }

    /**
     * Queues a StopWorkTask built from the stored processor on the serial executor, passing false
     * and the reason through. The call returns before the task runs.
     */
    fun startWork(workSpecId: WorkToken, reason: Int) {
        val executors = second as WorkExecutors
        val task = StopWorkTask(first as WorkProcessor, workSpecId, false, reason)
        executors.serialTaskExecutor.execute(task)
    }

    fun updateAttachState(
        id: String,
        sessionSetup: SessionSetup,
        useCaseSettings: UseCaseSettings,
        streamSettings: StreamSettings,
        captureTypes: List<Any?>
    ) {
        val states = second as LinkedHashMap<String, AttachInfo>
        // Ids that were never added are ignored, so this call cannot create a new entry.
        if (!states.containsKey(id)) return
        val updated = AttachInfo(sessionSetup, useCaseSettings, streamSettings, captureTypes)
        val current = states.get(id)!!
        // The attached and visible flags are copied from the old state, so only the settings are
        // replaced.
        updated.attached = current.attached
        updated.visible = current.visible
        states.put(id, updated)
    }

    // Removes the entry; a non-empty value list cannot be read back as the expected type.
    fun verifyMultiValueEntry(
        key: ScopeEntry
    ) {
        // The key is removed before any check, so it is gone even if an exception follows. A
        // missing key or an empty list returns normally. A value that is not a ValueList throws
        // ClassCastException. A non-empty list throws NullPointerException if its first element is
        // null, and ClassCastException otherwise.
        val value: Any? = (second as HashTable<Any?, Any?>).remove(key)
        if (value != null) {
            if (value !is ValueList) throw ClassCastException()
            if (value.size > 0) {
                if (value.content[0] == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap"
                    )
                }
                throw ClassCastException()
            }
        }
    }

    override fun toString(): String {
        val sb: java.lang.StringBuilder
        val items: List<String>
        val size: Int
        var i: Int

        // Only tag 5 gets a custom form, such as "Foo{a=1, b=2}" built from the target's simple
        // class name and the appended pairs. Every other tag falls back to the default Object
        // text.
        when (tag) {
            5 -> {
                sb = StringBuilder(100)
                sb.append(first!!.javaClass.simpleName)
                sb.append('{')
                items = second as ArrayList<String>
                size = items.size
                i = 0
                while (i < size) {
                    sb.append(items.get(i))
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                    i++
                }
                return sb.append('}').toString()
            }

            else -> return super.toString()
        }
    }

    fun dispatchFontResult(result: TypefaceResult) {
        val executor = second as x_2
        val callback = first as TypefaceCallback
        val resultCode = result.resultCode
        // A result code of 0 delivers the typeface. Any other code is passed to the failure
        // callback. Both callbacks run on the stored executor, not on the calling thread.
        if (resultCode == 0) {
            val typeface = result.typeface
            executor.execute(Runnable { callback.onTypefaceRetrieved(typeface) })
            return
        }
        executor.execute(Runnable { callback.onTypefaceRequestFailed(resultCode) })
    }

    /**
     * Gathers the first value of each attached state into the collector, and logs the matching ids
     * along with the camera id.
     */
    fun buildAttachState(): SessionCollector {
        val collector = SessionCollector()
        val names = ArrayList<String>()
        for (entry in (second as LinkedHashMap<String, AttachInfo>).entries) {
            val state = entry.value
            if (state.attached) {
                collector.add(state.first)
                names.add(entry.key)
            }
        }
        f_2.l("UseCaseAttachState", "All use case: " + names + " for camera: " + (first as String))
        return collector
    }

    /**
     * Returns null until handleEmoji has added at least one span.
     */
    override fun getResult(): Any? {
        return first as SpanText?
    }

    override fun handleEmoji(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // Glyphs with this flag bit set are skipped. Returning true lets processing continue.
        if ((glyph.flags and 4) > 0) {
            return true
        }
        if ((first as SpanText?) == null) {
            // Text that is already Spannable is wrapped as is; any other text is copied into a
            // SpannableString first, and only on the first span.
            first = SpanText(if (text is Spannable) text else SpannableString(text))
        }
        // The span factory must be present.
        second as SpanMaker
        // Every handled glyph adds one GlyphSpan over the range start to end, and true is always
        // returned.
        val span = GlyphSpan(glyph)
        (first as SpanText).setSpan(span, start, end, 33)
        return true
    }

    override fun interceptEvent(timestamp: Long, params: Bundle, origin: String, name: String) {
        // A RemoteException from the forwarded call is logged as a warning only when the service's
        // runtime exists; otherwise it is dropped.
        try {
            (first as s0_2).a(timestamp, params, origin, name)
        } catch (e: RemoteException) {
            val runtime = (second as AppMeasurementDynamiteService).a
            if (runtime != null) {
                val log = runtime.logger
                MeasurementRuntime.checkInitialized(log)
                log.warn.log(e, "Event interceptor threw exception")
            }
        }
    }

    override fun registerEventNames(eventNames: Set<String>?) {
        val bridge = second as AnalyticsBridge
        val origin = first as String
        val handlers = bridge.handlers
        // Names are forwarded only for the "fiam" origin with a registered handler and a non-empty
        // set. Every other case returns silently.
        if (origin.isNotEmpty() && handlers.containsKey(origin) && handlers.get(origin) != null && origin == "fiam"
            && eventNames != null && !eventNames.isEmpty()
        ) {
            (handlers.get(origin) as EventNamesHandler).registerEventNames(eventNames)
        }
    }

    override fun onFailure(error: Throwable) {
        when (tag) {
            15 -> {
                val target = (first as SurfaceEdge).target
                // For tag 15, a cancellation from target 2 gets a short log line. Every other
                // failure is logged with the target name and the error.
                if (target == 2 && error is CancellationException) {
                    f_2.l("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    f_2.D(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(target),
                        error
                    )
                }
                return
            }
            else -> {
                // Finds the first active session setup that owns the closed surface, then posts
                // its error listener to the main thread. If no owner or listener exists, the error
                // is dropped.
                if (error is SurfaceClosedError) {
                    val controller = second as CameraController
                    val surface = error.surface
                    var owner: SessionSetup? = null
                    for (config in controller.attachState.getActiveFirsts() as Collection<SessionSetup>) {
                        if (config.surfaces().contains(surface)) {
                            owner = config
                            break
                        }
                    }
                    if (owner != null) {
                        val executor = CameraExecutors.mainThread()
                        val listener = owner.errorListener
                        if (listener != null) {
                            controller.log("Posting surface closed", Throwable())
                            executor.execute(Runnable { listener.onError(owner) })
                            return
                        }
                    }
                    return
                }
                // A cancellation is only logged. Other errors move the controller to an error
                // state when its state is 9, and the failure is then logged.
                if (error is CancellationException) {
                    (second as CameraController).log("Unable to configure camera cancelled", null)
                } else {
                    if ((second as CameraController).state == 9) {
                        (second as CameraController).setState(9, CameraStateError(4, error), true)
                    }
                    f_2.o("Camera2CameraImpl", "Unable to configure camera " + (second as CameraController), error)
                    val controller = second as CameraController
                    // The session is reset only if it is still the same instance this holder was
                    // created with. A newer session is left untouched.
                    if (controller.session === (first as CaptureSessionHandle?)) {
                        controller.resetSession()
                    }
                }
                return
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (tag) {
            // Tag 7 forwards the result unchanged to the stored observer.
            7 -> {
                (second as MaybeListener<Any?>).onSuccess(result)
                return
            }
            11 -> {
                val observer = first as SingleListener<Any?>
                // The termination action runs before the observer hears of success. If the action
                // throws, fatal errors are rethrown, and anything else goes to onError instead of
                // onSuccess.
                try {
                    (second as TerminateAction).action.run()
                } catch (e: Throwable) {
                    Fatal.throwIfFatal(e)
                    observer.onError(e)
                    return
                }
                observer.onSuccess(result)
                return
            }
            15 -> {
                val output = result as SurfaceOutputHandle
                val processor = (second as ProcessorHolder).processor as SurfaceProcessorImpl
                // Once the processor is released, the output is closed rather than added.
                // runSafely also closes the output when adding cannot run.
                if (processor.released.get()) {
                    output.close()
                } else {
                    processor.runSafely(Runnable { processor.addOutput(output) }, Runnable { output.close() })
                }
                return
            }
            else -> {
                result as Void?
                val controller = second as CameraController
                // The default branch moves the controller to state 10 only when both its tracker
                // mode and its state match the values checked here.
                if (controller.sessionTracker.mode == 2 && controller.state == 9) {
                    (second as CameraController).moveTo(10)
                }
                return
            }
        }
    }

    override fun then(result: Any?): Task<Any?> {
        result as Void?
        val coordinator = second as SettingsCoordinator
        // Blocks the caller until the fetch, submitted to the network executor, has finished. A
        // null JSON object skips all caching and publishing.
        val json = (first as BackgroundWorkers).network.executor
            .submit(Callable { (second as SettingsCoordinator).fetchSettings() }).get() as JSONObject?
        var writer: FileWriter? = null
        if (json != null) {
            val settings = (coordinator.parser as SettingsHelper).parse(json)
            val cache = coordinator.cache as SettingsHelper
            val expiresAt = settings.expiresAtMillis
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // The expiry time from the parsed settings is added to the JSON before it is
                // written, so the cached file carries its own expiry.
                json.put("expires_at", expiresAt)
                writer = FileWriter(cache.file as File)
                writer.write(json.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // The writer is closed in every case, including when opening the file failed and
                // the writer is still null.
                IoUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsCoordinator.logSettings("Loaded settings: ", json)
            val instanceId = (coordinator.request as SettingsRequest).instanceId
            val editor = (coordinator.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            // The request's instance id is stored alongside the cached settings, and apply writes
            // it asynchronously.
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (coordinator.currentSettings as AtomicReference<Any?>).set(settings)
            ((coordinator.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settings)
        }
        // Always returns a completed task with a null result, whether or not settings were loaded.
        return Tasks.forResult(null)
    }

}
