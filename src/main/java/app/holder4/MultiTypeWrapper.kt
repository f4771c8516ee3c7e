package app.holder4

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.PersistableBundle
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import config.ConfigNode
import app.api.UpdateOrderPassengerRequest
import app.api.ObjectType
import app.action.HandlerErrorConsumer
import app.function.CaseFunction
import app.messages.HandlerRegistry
import app.messaging2.MultiHandler
import app.message.Address2
import app.message.Point2
import app.route.RoutePath
import app.provider2.Fetcher
import app.support.MatchGroups
import app.transform.Transformer
import util.compare.Dispatcher
import app.reactive.Observer
import reactive.Completable
import x50.Disposable
import app.decoder.ImageReader
import app.decoder.Downsampler
import com.bumptech.glide.util.ByteBufferUtil
import app.bytes.ByteBufferBitmapSource
import com.bumptech.glide.load.ImageHeaderParser as ImageParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as StreamR
import app.parsing.ParseContext
import app.config.ConfigContext
import app.util3.CollectionUtils
import app.dns.DnsPolicy
import app.res.ColorResources
import app.drawable.DrawableUtil
import app.widget.DrawableManager
import app.widget.FontCallback
import app.font.FontLoader
import app.transport.TransportContext
import app.mapping.PriorityMapping
import app.scheduling.SchedulerConfig
import app.scheduling.SchedulerConfigItem
import app.scheduling.NetworkFlag
import app.storage.SqliteHelper
import app.logging.Logging
import app.completable.CompletableOp
import logging.Logger2
import app.validate.Validation
import app.threeds.FeatureFlagReader
import registries.ObservableRegistry
import app.checkout.list.SwitchConsumer
import app.timesync.TimeSyncer
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.e4_2
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer
import java.util.regex.Matcher
import java.util.zip.Adler32

/**
 * Holds one of several behaviours; each constructor sets its own [kind].
 */
class MultiTypeWrapper : Observer, ImageReader, MatchResult, Transformer {
    /**
     * Fixed by each constructor and never changed; of all the members shown, only toString reads
     * it (to pick the kind 13 text). All other members cast target, state and extra to the types
     * they expect, so calling a member whose constructor did not set matching values fails with a
     * ClassCastException or NullPointerException.
     */
    val kind: Int
    /**
     * Set once by each constructor except the kind 12 one before any other use; its meaning
     * depends on kind, for example a Context, a ByteBuffer, a Matcher, a logger or a consumer.
     */
    val target: Any?
    var state: Any? = null
    /**
     * Mutable because getFont fills it lazily with a scratch TypedValue when it is still null.
     */
    var extra: Any? = null

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val parsers = state as List<ImageParser>?
        val buffer = ByteBufferUtil.rewind(target as ByteBuffer)
        val pool = extra as StreamR?
        if (buffer != null) {
            // A null parser list with a non-null buffer throws here.
            val size: Int = parsers!!.size
            for (i in 0 until size) {
                val orientation =
                    try {
                        parsers[i].getOrientation(buffer, pool!!)
                    } finally {
                        // Resets the buffer after every parser, even one that throws, so the next
                        // parser and any later call read the header from byte 0.
                        buffer.position(0)
                    }
                if (orientation != -1) {
                    return orientation
                }
            }
        }
        return -1
    }

    /**
     * Adds the disposable to the bag held in target; onComplete and onError dispose the whole bag
     * on the first terminal event.
     */
    override fun subscribe(disposable: Disposable) {
        (target as app.reactive.DisposableBag).add(disposable)
    }

    /**
     * Builds a DnsPolicy from four optional arrays of the node. Subnets come from subnet_list and
     * subnet_list_pointers. Sources come from source_list entries, each parsed by the
     * ConfigContext in target, and from source_pointers names, which are resolved with the
     * ParseContext in extra. A null node gives null.
     */
    fun parseDnsPolicy(node: ConfigNode?): DnsPolicy? {
        if (node != null) {
            val subnetArray = node.optArray("subnet_list")
            val subnetPointers = node.optArray("subnet_list_pointers")
            val sourceArray = node.optArray("source_list")
            val sourcePointers = node.optArray("source_pointers")
            val sources = ArrayList<Any?>()
            val subnets = ArrayList<Any?>()
            subnets.addAll(e4_2.p(subnetArray, MultiHandler(19)))
            // The pointer entries are resolved against the ParseContext in state under the "DNS
            // Subnet" label.
            subnets.addAll(e4_2.j(subnetPointers, state as ParseContext?, "DNS Subnet"))
            val configContext = target as ConfigContext?
            val parsedSources = ArrayList<Any?>()
            if (sourceArray != null) {
                // Any failure while parsing an entry, including a null target when the array is
                // non-empty, is rethrown as an IllegalArgumentException, so one bad entry aborts
                // the whole policy.
                try {
                    var index = 0
                    while (index < sourceArray.items.size) {
                        parsedSources.add(configContext!!.parse(sourceArray.getObject(index)))
                        index++
                    }
                } catch (e: Throwable) {
                    throw IllegalArgumentException(e)
                }
            }
            // Inline sources are added before pointer sources, which fixes their order in the
            // policy.
            sources.addAll(parsedSources)
            val pointerContext = extra as ParseContext?
            val pointerNames = ArrayList<Any?>()
            if (sourcePointers != null) {
                try {
                    var index = 0
                    while (index < sourcePointers.items.size) {
                        pointerNames.add(sourcePointers.getString(index))
                        index++
                    }
                } catch (e: Throwable) {
                    throw IllegalArgumentException(e)
                }
            }
            sources.addAll(e4_2.i(pointerNames, pointerContext, "DNS Source"))
            // Only sources decide whether a policy is returned. For example, a node with
            // subnet_list but neither source array returns null, and its subnets are dropped.
            if (!CollectionUtils.isEmpty(sources)) {
                val policy = DnsPolicy()
                policy.subnets = subnets
                policy.sources = sources
                return policy
            }
        }
        return null
    }

    /**
     * The buffer is rewound before decoding, and this wrapper is passed on as the ImageReader for
     * the header queries above.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val buffer = ByteBufferUtil.rewind(target as ByteBuffer)
        return Downsampler.decode(ByteBufferBitmapSource(buffer), options, this)
    }

    /**
     * Used with a Context in target and a TypedArray in state (kind 9). A non-zero resource id is
     * resolved through ColorResources. A missing attribute, an id of 0 (a literal value) or a null
     * lookup falls back to the TypedArray's own getColorStateList.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = state as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList =
                    ColorResources.getColorStateList(target as Context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    @Throws(IOException::class)
    override fun hasAlpha(): Boolean {
        val parsers = state as List<ImageParser>?
        val buffer = ByteBufferUtil.rewind(target as ByteBuffer)
        val pool = extra as StreamR?
        if (buffer != null) {
            val size: Int = parsers!!.size
            for (i in 0 until size) {
                val hasAlpha =
                    try {
                        parsers[i].getType(buffer).hasAlpha()
                    } finally {
                        // The rewind runs in finally so the next parser starts at byte 0 even
                        // after an exception.
                        buffer.position(0)
                    }
                if (hasAlpha) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Intentionally does nothing; subscriptions reach this wrapper through subscribe(Disposable)
     * instead.
     */
    override fun onSubscribe() {
    }

    /**
     * A referenced resource is loaded through DrawableUtil with the Context in target. Otherwise
     * the TypedArray's own getDrawable is used, which returns null when the attribute is
     * undefined.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = state as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return DrawableUtil.getDrawable(
                    target as Context,
                    resourceId
                )
            }
        }
        return attributes.getDrawable(index)
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType? {
        return com.bumptech.glide.load.ImageHeaderParserUtils.getType(
            state as List<ImageParser>,
            ByteBufferUtil.rewind(target as ByteBuffer)
        )
    }

    /**
     * Unlike getDrawable, this has no fallback: it returns null unless the attribute holds a
     * non-zero resource id. The lookup holds the shared DrawableManager's monitor, so concurrent
     * calls on that manager run one at a time.
     */
    fun getDrawableCompat(index: Int): Drawable? {
        if ((state as TypedArray).hasValue(index)) {
            val resourceId = (state as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val drawableManager = DrawableManager.get()
                val context = target as Context
                val drawable = synchronized(drawableManager) {
                    drawableManager.resourceManager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Returns null when the attribute has no resource id or the Context is restricted. Otherwise
     * FontLoader loads the font, using extra as the TypedValue buffer and reporting to the
     * callback.
     */
    fun getFont(index: Int, style: Int, fontCallback: FontCallback?): Typeface? {
        val resourceId = (state as TypedArray).getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        // Created once and reused by later calls on the same wrapper.
        if (extra == null) {
            extra = TypedValue()
        }
        val context = target as Context
        return if (context.isRestricted) {
            null
        } else {
            val typeface: Typeface?
            typeface =
                FontLoader.load(context, resourceId, extra as TypedValue, style, fontCallback, true, false)
            typeface
        }
    }

    /**
     * A recycled TypedArray must not be read again, so this has to follow the last attribute
     * getter call.
     */
    fun recycleAttributes() {
        (state as TypedArray).recycle()
    }

    /**
     * Schedules an upload job for the transport context. It derives a stable job id, skips the
     * work when a pending job with that id already has an equal or higher attempt (unless force is
     * set), and reads the backend's next request time from SQLite. It then builds the JobInfo from
     * the SchedulerConfig in extra.
     */
    fun scheduleUpload(transportContext: TransportContext, attemptNumber: Int, force: Boolean) {
        val config = extra as SchedulerConfig
        val context = target as Context
        val component = ComponentName(context, JobInfoSchedulerService::class.java)
        // "jobscheduler" is the value of Context.JOB_SCHEDULER_SERVICE.
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
        // The job id is a checksum of the package, the backend, the priority and the extras.
        val adler32 = Adler32()
        adler32.update(
            context.packageName.toByteArray(
                Charset.forName("UTF-8")
            )
        )
        val contextName = transportContext.backendName
        val backendName = transportContext.backendName
        adler32.update(contextName.toByteArray(Charset.forName("UTF-8")))
        val priority = transportContext.priority
        // The mapped priority enters the checksum as four big-endian bytes; for example, a mapped
        // value of 2 adds 00 00 00 02.
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toInt(priority)).array())
        val extras = transportContext.extras
        if (extras != null) {
            adler32.update(extras)
        }
        // Adler32.value is an unsigned 32-bit number held in a Long; toInt keeps the low 32 bits,
        // so 0xFFFFFFFF becomes the job id -1.
        val jobId = adler32.value.toInt()
        if (!force) {
            for (jobInfo in jobScheduler.allPendingJobs) {
                // getInt yields 0 when the key is missing, so a foreign job with the same id
                // counts as attempt 0.
                val pendingAttempt = jobInfo.extras.getInt("attemptNumber")
                if (jobInfo.id == jobId) {
                    // Example: a pending attempt of 2 with a requested attempt of 1 or 2 returns
                    // here. A request for attempt 3 breaks out and schedules, and JobScheduler
                    // replaces the pending job that has the same id.
                    if (pendingAttempt >= attemptNumber) {
                        Logging.debug(
                            "JobInfoScheduler",
                            "Upload for context %s is already scheduled. Returning...",
                            transportContext
                        )
                        return
                    }
                    break
                }
            }
        }
        // Queries by backend name and mapped priority as a string. With no matching row,
        // nextRequestMs is 0, and the cursor is closed in every case.
        val rawQuery = (state as SqliteHelper).getDatabase()
            .rawQuery(
                "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                arrayOf(backendName, PriorityMapping.toInt(priority).toString())
            )
        val nextRequestMs: Long =
            try {
                if (rawQuery.moveToNext()) rawQuery.getLong(0) else 0L
            } finally {
                rawQuery.close()
            }
        val builder = JobInfo.Builder(jobId, component)
        // The delay is recomputed for the log line below from the same three inputs.
        builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequestMs, attemptNumber))
        // A priority with no entry in the config map fails this cast.
        val flags = (config.configs[priority] as SchedulerConfigItem).flags
        // Without the unmetered flag the job may run on any network.
        if (flags.contains(NetworkFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
        } else {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        }
        if (flags.contains(NetworkFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (flags.contains(NetworkFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        val persistableBundle = PersistableBundle()
        // attemptNumber is the key the pending-job check above reads on later calls. extras are
        // stored as Base64 text because PersistableBundle cannot hold a byte array.
        persistableBundle.putInt("attemptNumber", attemptNumber)
        persistableBundle.putString("backendName", backendName)
        persistableBundle.putInt("priority", PriorityMapping.toInt(priority))
        if (extras != null) {
            persistableBundle.putString("extras", Base64.encodeToString(extras, 0))
        }
        builder.setExtras(persistableBundle)
        val logArgs = arrayOf<Any?>(
            transportContext,
            Integer.valueOf(jobId),
            java.lang.Long.valueOf(config.getScheduleDelay(priority, nextRequestMs, attemptNumber)),
            java.lang.Long.valueOf(nextRequestMs),
            Integer.valueOf(attemptNumber)
        )
        val tRuntime =
            StringBuilder().append("TRuntime.").append("JobInfoScheduler")
        // Level 3 is Log.DEBUG; the formatted message is built only when that tag is loggable at
        // debug level.
        if (Log.isLoggable(tRuntime.toString(), 3)) {
            Log.d(
                tRuntime.toString(),
                String.format(
                    "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    *logArgs
                )
            )
        }
        jobScheduler.schedule(builder.build())
    }

    /**
     * When either endpoint is null, an existing route is reset: its overlay listener receives the
     * route once and is detached, and its label, points and segments are cleared. The method then
     * returns null. Otherwise the route is created on first use, given to the consumer in target,
     * and set to the two points start and end. The caller must pass the returned route back on the
     * next call.
     */
    fun updateConnectiveRoute(currentRoute: RoutePath?, start: Point2?, end: Point2?): RoutePath? {
        var route = currentRoute
        return if (start == null || end == null) {
            if (route != null) {
                val listener = route.overlay
                if (listener != null) {
                    listener.accept(route)
                    route.overlay = null
                }
                route.setLabel(null as String?)
                route.points.clear()
                route.segments.clear()
            }
            null
        } else {
            if (route == null) {
                route = RoutePath("CONNECTIVE_ROUTE")
                (target as Consumer<RoutePath>).accept(route)
            }
            route.setPoints(Arrays.asList(start, end) as MutableList<Point2>?)
            route
        }
    }

    constructor(target: Any?, state: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.state = state
        this.extra = extra
    }

    /**
     * Kind 13, read by toString. The unmodifiable wrappers are views, so later changes to the
     * passed list and map still show through them.
     */
    constructor(list: ArrayList<*>, map: HashMap<*, *>, name: String) {
        kind = 13
        target = Collections.unmodifiableList(list)
        state = Collections.unmodifiableMap(map)
        extra = name
    }

    /**
     * Kind 12. The source is validated before anything is stored. The Aggregator receives this
     * wrapper and the store, and state starts as an empty list.
     */
    constructor(configContext: ConfigContext) {
        kind = 12
        Validation.check(configContext.source)
        val store = configContext.store
        state = arrayListOf<Any?>()
        target = Aggregator(this, store)
        extra = configContext
    }

    constructor(consumer: Consumer<Any?>) {
        kind = 14
        target = consumer
    }

    /**
     * Kind 10. Both registrations happen here and pass this wrapper, so the registry can call back
     * into it from construction onwards.
     */
    constructor(registry: HandlerRegistry) {
        kind = 10
        target = FeatureFlagReader(21)
        state = ObservableRegistry()
        extra = ObservableRegistry()
        registry.registerHandler(271, CaseFunction(this, 26))
        val couponConsumer = SwitchConsumer(this, 22)
        registry.addListener(ObjectType.COUPON, couponConsumer)
    }

    /**
     * Kind 0, the form buildRetryObservable needs: a logger in target and the registry in state.
     */
    constructor(registry: HandlerRegistry, timeSyncer: TimeSyncer) {
        kind = 0
        target = Logger2.getLogger(MultiTypeWrapper::class.java)
        state = registry
        extra = timeSyncer
    }

    /**
     * Kind 9, the form used by the TypedArray getters and recycleAttributes.
     */
    constructor(context: Context, attributes: TypedArray) {
        kind = 9
        target = context
        state = attributes
    }

    constructor(runnable: Runnable) {
        kind = 1
        state = CopyOnWriteArrayList<Any?>()
        extra = HashMap<Any?, Any?>()
        target = runnable
    }

    /**
     * Kind 7. The MatchResult members read the Matcher in target and the group collection in
     * state; input is not stored.
     */
    constructor(matcher: Matcher, input: CharSequence) {
        kind = 7
        target = matcher
        state = MatchGroups(this, 2)
    }

    /**
     * The Matcher end is exclusive, so start 3 and end 7 give 3..6.
     */
    override val range: IntRange
        get() = (target as Matcher).let { it.start() until it.end() }

    override val value: String
        get() = (target as Matcher).group()

    override val groups: MatchGroupCollection
        get() = state as MatchGroupCollection

    override val groupValues: List<String>
        get() {
            val matcher = target as Matcher
            // Group 0 is the whole match, followed by each capturing group, and a group that did
            // not take part becomes "". For example, a pattern with 2 groups yields 3 values.
            return (0..matcher.groupCount()).map { matcher.group(it) ?: "" }
        }

    // The input is not kept, so no further match can be searched.
    override fun next(): MatchResult? = null

    /**
     * Needs the kind 0 fields. The request carries the order id, coupon id and tip, and is sent
     * through the session of the registry in state. Errors are handed to a HandlerErrorConsumer
     * built with the logger in target.
     */
    fun buildRetryObservable(orderId: Address2?, couponId: Address2?, tips: Double): Completable {
        val request = UpdateOrderPassengerRequest()
        request.orderId = orderId
        request.couponId = couponId
        request.tips = tips
        val single = (state as HandlerRegistry).session.request(request)
        val errorConsumer = HandlerErrorConsumer(target as Logger2, 29)
        val wrapped = com.bumptech.glide.d_2.q(Fetcher(single, errorConsumer, 1))
        return com.bumptech.glide.d_2.n(CompletableOp(7, wrapped, MultiHandler(12)))
    }

    /** The order payment screen's coupon (CouponResultHandler): the order's change with its id, the coupon's id and its tip. */
    fun attach(order: app.order2.PassengerOrder, coupon: app.api.BaseCoupon): Completable =
        buildRetryObservable(order.getId(), coupon.couponId, order.tipAmount())

    /**
     * Routes the Transformer interface to parseDnsPolicy; input that is not a ConfigNode fails the
     * cast.
     */
    override fun transform(obj: Any?): Any? {
        return parseDnsPolicy(obj as ConfigNode?)
    }

    override fun onComplete() {
        // The compare-and-set lets only the first terminal event dispose the bag in target and
        // notify the downstream Observer in extra.
        if ((state as AtomicBoolean).compareAndSet(false, true)) {
            (target as app.reactive.DisposableBag).dispose()
            (extra as Observer).onComplete()
        }
    }

    override fun onError(e: Throwable) {
        if ((state as AtomicBoolean).compareAndSet(false, true)) {
            (target as app.reactive.DisposableBag).dispose()
            (extra as Observer).onError(e)
            return
        }
        // An error arriving after termination is not forwarded downstream; it goes to d_2.r
        // instead.
        com.bumptech.glide.d_2.r(e)
    }

    override fun toString(): String {
        // Only kind 13 has its own text, listing rules and then macros; every other kind uses the
        // default Object text.
        return when (kind) {
            13 -> {
                "Rules: " + (target as List<*>?).toString() + "\n" +
                "  Macros: " + (state as Map<*, *>?).toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    companion object {
        @JvmStatic
        fun obtainAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int
        ): MultiTypeWrapper {
            // Produces the kind 9 form with a defStyleRes of 0. The caller owns the TypedArray and
            // should call recycleAttributes when done.
            return MultiTypeWrapper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }
}
