/*
 * A single adapter class whose behaviour depends on what its mutable target holds, tagged by an
 * integer kind fixed at construction. Most methods cast target to the type they expect on every
 * call, so calling one whose type does not match the current target throws ClassCastException. One
 * group writes protocol buffer wire format to an OutputStream target, and another reads bytes from
 * an InputStream target. The rest relay map projection calls over a binder, and relay menu,
 * layout, observer, profile installer, crash breadcrumb, crash report and card scan cancel events
 * to the object held in target. registerAnalyticsReceiver replaces target, so the methods that
 * depend on it only work after that call.
 */
package app.dispatch6

import analytics.session.FraudDetectionData
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.Region
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import app.dispatch5.SystemChangeType
import app.support.MultiTypeHolder
import listeners.ISystemStateListener
import app.util2.AppUtils
import binder.ParcelCodec
import remote.RemoteProxy
import breadcrumbs.BreadcrumbRegistrar
import bridge.JsonFields
import bridge.ProjectionProxy
import cardscan.CanceledResult
import cardscan.ScanEventsReporter
import cardscan.cancel.BackPressed
import cardscan.cancel.CameraPermissionDenied
import cardscan.cancel.CancellationReason
import cardscan.cancel.ClosedByUser
import cardscan.cancel.UserCannotScan
import cardscan.params.DefaultParamsProvider
import cardscan.params.ScanProduct
import checks.Diagnostics
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.stripe.android.stripecardscan.cardscan.CardScanActivity
import crashreport.BreadcrumbLogger
import crashreport.CrashController
import crashreport.LogWriteTask
import crashreport.ReportTrigger
import errors.MissingBranchException
import events.AnalyticsEventListener
import android.view.Window.OnFrameMetricsAvailableListener as FrameMetricsListener
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import layout.LayoutAccessor
import androidx.recyclerview.widget.RecyclerView.LayoutParams as SlotSource
import menu.MenuEventCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import menu.PresenterCallback
import androidx.appcompat.view.menu.SubMenuBuilder as SubMenuModel
import metrics.Counter
import org.json.JSONException
import org.json.JSONObject
import parsing.JsonModelParser
import profile.ProfileInstallCallback
import app.protocol.ProtocolMessage
import results.ResultPayload
import app.places.ResultObserver
import rxdispose.ResourceHandle
import rxhelpers.HandleSlots
import rxops.ForwardingObserver
import hcaptcha.config.ServiceProvider
import timing.TimestampSource
import widget.MenuViewCallback
import widget.OverflowPresenter
import com.google.android.gms.dynamic.IObjectWrapper as ObjectHandle
import wrapping.ObjectWrapper

/**
 * Implements many unrelated callback interfaces over one untyped target plus an integer kind, so
 * each instance answers only the interface matching what target currently holds. Kind is read in
 * the Kind constructor and in then; other methods rely only on the runtime type of target.
 */
@Suppress("UNCHECKED_CAST")
open class DelegatingAdapter(@JvmField var target: Any?, @JvmField val kind: Int) : ByteReader,
    SuccessContinuation<Any?, Any?>, BreadcrumbRegistrar, AnalyticsEventListener,
    ResultObserver,
    JsonModelParser, ProfileInstallCallback,
    PresenterCallback,
    MenuViewCallback, MenuEventCallback, LayoutAccessor, ISystemStateListener {

    companion object {
        @JvmField
        var instance: DelegatingAdapter? = null

        /**
         * Builds a JSON object holding the event name under "name" and every bundle entry under
         * "parameters", then returns it as a string. For example, a bundle {a=1} named "x" gives
         * {"name":"x","parameters":{"a":1}}.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(event: Bundle, name: String): String {
            val eventJson = JSONObject()
            val params = JSONObject()
            for (key in event.keySet()) {
                // JSONObject.put with a null value removes the key instead of storing it, so null
                // bundle entries are left out of the parameters.
                params.put(key, event[key])
            }

            eventJson.put("name", name)
            eventJson.put("parameters", params)

            return eventJson.toString()
        }
    }

    constructor(connectionCoordinator: ObjectHandle) :
            this(connectionCoordinator, 9) {
        // Throws at once if the handle is null, before any projection call is made.
        Diagnostics.checkNotNull(connectionCoordinator)

    }

    constructor(timestampSupplier: TimestampSource) : this(timestampSupplier, 13)

    constructor(flag: Boolean) : this(AtomicBoolean(flag), 28)

    constructor(target: WeakReference<*>) : this(target, 22)

    /**
     * Kinds not listed here leave target null. For example, kind 6 gets a Handler on the main
     * looper, and kind 16 gets a MultiTypeHolder built from 1000 and 15.
     */
    constructor(kind: Int) : this(null, kind) {
        target = when (kind) {
            6 -> AppUtils.createHandler(Looper.getMainLooper())
            7 -> ServiceLoader.load(ServiceProvider::class.java)
            16 -> MultiTypeHolder(1000, 15)
            21 -> Region()
            27 -> Counter()
            else -> target
        }
    }

    constructor(provider: ReportTrigger, name:String) : this(provider, 10) {

    }

    /**
     * Writes the LatLng into a request parcel and sends it through the ProjectionProxy target,
     * then reads back a strong binder. The binder is unwrapped through ObjectWrapper into a Point.
     */
    fun toScreenLocation(location: LatLng): Point {
        Diagnostics.checkNotNull(location)
        try {
            val proxy: RemoteProxy = target as ProjectionProxy
            val data = proxy.obtainData()
            ParcelCodec.writeParcelable(data, location)
            val reply = proxy.transact(data, 2)
            val wrapped = ObjectWrapper.fromBinder(reply.readStrongBinder())
            // The reply is recycled once its binder has been read and before it is unwrapped.
            // Reading from it after this point would use a recycled parcel.
            reply.recycle()
            return ObjectWrapper.unwrap(wrapped) as Point
        } catch (e: RemoteException) {
            // A RemoteException from the binder call is not returned to the caller; a new
            // exception is built from it and thrown.
            throw androidx.fragment.app.z_2(16, e)
        }
    }

    /**
     * Mirror of toScreenLocation: the Point travels as a wrapped interface object, and the answer
     * comes back as a LatLng parcelable read through LatLng.CREATOR.
     */
    fun fromScreenLocation(point: Point): LatLng {
        Diagnostics.checkNotNull(point)
        try {
            val proxy: RemoteProxy = target as ProjectionProxy
            val wrapper = ObjectWrapper(point)
            val data = proxy.obtainData()
            ParcelCodec.writeInterface(data, wrapper)
            val reply = proxy.transact(data, 1)
            val location = ParcelCodec.readParcelable(reply, LatLng.CREATOR) as LatLng
            reply.recycle()
            return location
        } catch (e: RemoteException) {
            throw androidx.fragment.app.z_2(16, e)
        }
    }

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        // Wire type 0 is varint; true is written as the single byte 1 and false as 0.
        writeTag(fieldNumber, 0)
        writeRawByte(if (value) 1 else 0)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, bytes: ByteArray) {
        // Length-delimited wire type 2: the tag, then a varint byte count, then the raw bytes. For
        // example, three bytes in field 2 start with 0x12 and then 0x03.
        writeTag(fieldNumber, 2)
        writeVarint32(bytes.size)
        (target as OutputStream).write(bytes)
    }

    // Little-endian 64-bit value
    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        // Wire type 1 is a fixed 64-bit value. For example, 1.0 has bits 0x3FF0000000000000 and is
        // written as 00 00 00 00 00 00 F0 3F.
        writeTag(fieldNumber, 1)
        val bits = value.toBits()
        writeRawByte(bits.toInt() and 0xff)
        writeRawByte((bits shr 8).toInt() and 0xff)
        writeRawByte((bits shr 16).toInt() and 0xff)
        writeRawByte((bits shr 24).toInt() and 0xff)
        writeRawByte((bits shr 32).toInt() and 0xff)
        writeRawByte((bits shr 40).toInt() and 0xff)
        writeRawByte((bits shr 48).toInt() and 0xff)
        writeRawByte((bits shr 56).toInt() and 0xff)
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 0)
        // Negative values are sign-extended to 64 bits and written as a varint64, so -1 takes ten
        // bytes: nine loop bytes, then 0x01.
        if (value >= 0) {
            writeVarint32(value)
            return
        }
        writeVarint64(value.toLong())
    }

    // Little-endian 32-bit value
    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, value: Float) {
        // Wire type 5 is a fixed 32-bit value. For example, 1.0f has bits 0x3F800000 and is
        // written as 00 00 80 3F.
        writeTag(fieldNumber, 5)
        val bits = value.toBits()
        writeRawByte(bits and 0xff)
        writeRawByte((bits shr 8) and 0xff)
        writeRawByte((bits shr 16) and 0xff)
        writeRawByte((bits shr 24) and 0xff)
    }

    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        // Enums use the same encoding as writeInt32, including the ten-byte form for negative
        // values.
        writeTag(fieldNumber, 0)
        if (value >= 0) {
            writeVarint32(value)
            return
        }
        writeVarint64(value.toLong())
    }

    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        writeTag(fieldNumber, 0)
        // A negative long always keeps its top bit set until the last shift, so it always takes
        // ten bytes.
        writeVarint64(value)
    }

    // Wraps the message between start-group (3) and end-group (4) tags
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, flag: Boolean, type: Class<*>?, message: ProtocolMessage?) {
        writeTag(fieldNumber, 3)
        if (message == null) {
            // A null message is replaced by field 1 carrying varint 1 between the group tags, so
            // the group is never empty.
            writeEnum(1, 1)
        } else {
            message.writeTo(this, flag, type)
        }
        writeTag(fieldNumber, 4)
    }

    // The same for an element of a decoded message list (held untyped): it is a message
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, flag: Boolean, type: Class<*>?, message: Any?) {
        writeGroup(fieldNumber, flag, type, message as ProtocolMessage?)
    }

    /**
     * OutputStream.write(int) keeps only the low eight bits, so any larger value is truncated to
     * one byte.
     */
    @Throws(IOException::class)
    fun writeRawByte(value: Int) {
        (target as OutputStream).write(value.toByte().toInt())
    }

    // Seven bits per byte, high bit set while more bytes follow
    @Throws(IOException::class)
    fun writeVarint32(value: Int) {
        // For example, 300 is written as 0xAC, which is its low seven bits 0x2C with the
        // continuation bit set, then 0x02. The unsigned shift lets a negative Int end after five
        // bytes.
        var remaining = value
        while ((remaining and 0x7f.inv()) != 0) {
            writeRawByte((remaining and 0x7f) or 0x80)
            remaining = remaining ushr 7
        }
        writeRawByte(remaining)
    }

    @Throws(IOException::class)
    fun writeVarint64(value: Long) {
        var remaining = value
        while ((remaining and 0x7fL.inv()) != 0L) {
            writeRawByte((remaining.toInt() and 0x7f) or 0x80)
            remaining = remaining ushr 7
        }
        writeRawByte(remaining.toInt())
    }

    @Throws(IOException::class)
    fun writeString(fieldNumber: Int, value: String) {
        writeTag(fieldNumber, 2)
        val bytes = value.toByteArray(Charsets.UTF_8)
        writeVarint32(bytes.size)
        (target as OutputStream).write(bytes)
    }

    @Throws(IOException::class)
    fun writeTag(fieldNumber: Int, wireType: Int) {
        // The field number fills the upper bits and the wire type the low three bits. For example,
        // field 1 with wire type 2 gives 10, written as the single byte 0x0A; field numbers up to
        // 15 fit in one tag byte.
        writeVarint32((fieldNumber shl 3) or wireType)
    }

    override fun dispatchMenuChange(menu: MenuModel, args: Boolean) {
        // When a submenu changes, its whole root menu is closed first. The change is then passed
        // to the presenter's callback, if one is set.
        if (menu is SubMenuModel) {
            menu.rootMenu.close(false)
        }
        (target as OverflowPresenter).callback?.let {
            it.dispatchMenuChange(menu, args)
        }
    }

    override fun subscribe(observer: ResourceHandle) {
        HandleSlots.setOnce(target as ForwardingObserver, observer)
    }


    /**
     * Start edge is the decorated left edge minus the child's left margin, so margins count as
     * part of the child's extent; getDecoratedEnd adds the right margin the same way.
     */
    override fun getDecoratedStart(view: View): Int =
        (target as androidx.recyclerview.widget.RecyclerView.LayoutManager).getDecoratedLeft(view) -
                (view.layoutParams as SlotSource).leftMargin

    /**
     * Big-endian: Kotlin evaluates the left read first, so it is the high byte. For example, bytes
     * 0x01 and 0x02 give 258.
     */
    @Throws(IOException::class)
    override fun readUInt16(): Int = (readRawByte().toInt() shl 8) or readRawByte().toInt()

    override fun getPaddingStart() = (target as androidx.recyclerview.widget.RecyclerView.LayoutManager).paddingLeft

    override fun onVisibilityChanged(visibility: Int) = Unit

    override fun onProfileCompressed() {
        Log.d(
            "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem) = false

    /**
     * Unknown codes map to an empty message. The code is stored on the receiver after logging,
     * whatever its value.
     */
    override fun onResultReceived(resultCode: Int, resultData: Any?) {
        val resultCodeString = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            2 -> "RESULT_ALREADY_INSTALLED"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            8 -> "RESULT_PARSE_EXCEPTION"
            7 -> "RESULT_IO_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with resultData as the cause, so for them
        // resultData must be a Throwable or null or the cast throws.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e(
                "ProfileInstaller",
                resultCodeString,
                resultData as Throwable?
            )
        } else {
            Log.d(
                "ProfileInstaller",
                resultCodeString
            )
        }
        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    @Throws(IOException::class)
    override fun readRawByte(): Short {

        // InputStream.read returns 0 to 255, or -1 at end of stream. That -1 is turned into
        // EndOfStreamException, so callers never see it as a byte value.
        val c = (target as InputStream).read().toShort().also {
            if (it.toInt() == -1) {
                throw EndOfStreamException()
            }
        }
        return c
    }

    override fun getEndOffset(): Int {

        val a = target as androidx.recyclerview.widget.RecyclerView.LayoutManager
        // End offset is the layout width minus its right padding.
        return a.width - a.paddingRight
    }

    override fun getDecoratedEnd(view: View): Int = (view.layoutParams as SlotSource).rightMargin +
            (target as androidx.recyclerview.widget.RecyclerView.LayoutManager).getDecoratedRight(view)

    override fun onAlphaChanged(index: Int, alpha: Float) = Unit

    override fun onScrollStateChanged(state: Int) = Unit

    override fun onSubMenuRequested(menu: MenuModel): Boolean {
        val menuBuilder = target as OverflowPresenter
        // The presenter's own top-level menu is not treated as a submenu request. Any other menu
        // must be a SubMenuModel with a non-null item, or the cast or the null check throws.
        if (menu === menuBuilder.menu) {
            return false
        }
        menu as SubMenuModel
        Objects.requireNonNull(menu.item)
        // Returns false when no callback is set.
        return menuBuilder.callback?.onSubMenuRequested(menu) ?: false
    }

    override fun getChildAt(index: Int) = (target as androidx.recyclerview.widget.RecyclerView.LayoutManager).getChildAt(index)

    override fun onToolbarMenuChanged(menu: MenuModel) {
        val toolbar = target as Toolbar

        // Menu providers are asked again only while the overflow menu is not showing. The
        // toolbar's own menu callback is private to it, so it is not called from here.
        if (!toolbar.isOverflowMenuShowing) {
            toolbar.invalidateMenu()
        }
    }

    fun reportCancel(reason: CancellationReason) {
        // Sends a cardscan_cancel analytics event and then sets the activity's result to
        // RESULT_CANCELED, with the reason wrapped in CanceledResult under "result".
        val activity = (target as CardScanActivity)

        val analyticsReporter = activity.cardScanEventsReporter
        val analyticsParams =
            ScanEventsReporter.toEventParams(
                (analyticsReporter.paramsProvider as DefaultParamsProvider).paramsFor(ScanProduct.CardScan)
            )
        // Only these four reasons have a label; any other reason throws MissingBranchException
        // before the event is sent or the result is set.
        val cancellationReason = when (reason) {
            BackPressed -> "back"
            CameraPermissionDenied -> "camera_permission_denied"
            ClosedByUser -> "closed"
            UserCannotScan -> "user_cannot_scan"
            else -> throw MissingBranchException(0)
        }

        analyticsReporter.fireEvent(
            "cardscan_cancel",
            analyticsParams + mapOf("cancellation_reason" to cancellationReason)
        )

        val result = Intent().putExtra("result", CanceledResult(reason))
        activity.setResult(Activity.RESULT_CANCELED, result)
    }


    @Throws(IOException::class)
    override fun readFully(length: Int, b: ByteArray): Int {

        // Reads until length bytes arrive or the stream ends, and returns the count actually read,
        // which may be short.
        var read = 0
        var n = 0
        while (read < length) {
            n = (target as InputStream).read(
                b,
                read,
                length - read
            )
            if (n == -1) break
            read += n
        }
        // Throws only when the stream ended before any byte was read. A length of 0 returns 0
        // without reading or throwing.
        if (read == 0 && n == -1) {
            throw EndOfStreamException()
        }
        return read
    }

    override fun registerAnalyticsReceiver(receiver: BreadcrumbLogger?) {
        // Replaces target with the receiver, which may be null; recordAnalyticsEvent then reads
        // target as its breadcrumb logger.
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    /**
     * onError, onSuccess and onComplete all pass the signal straight to the downstream of the
     * ForwardingObserver in target.
     */
    override fun onError(e: Throwable) {
        ((target as ForwardingObserver).downstream as ResultObserver).onError(e)
    }

    override fun onSuccess(t: Any?) {
        ((target as ForwardingObserver).downstream as ResultObserver).onSuccess(t)
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        val stream = target as InputStream
        // Zero or negative counts skip nothing and return 0.
        if (n <= 0) return 0
        var remaining = n
        while (remaining > 0) {
            var read = stream.skip(remaining)
            // InputStream.skip may return 0 before the end. In that case a single read() either
            // consumes one byte or shows that the stream has ended, which stops the loop.
            if (read <= 0) {
                read = if (stream.read() == -1) {
                    break
                } else 1
            }
            remaining -= read
        }
        // Returns the number of bytes actually skipped. For example, asking for 10 with 4 bytes
        // left returns 4.
        return n - remaining
    }

    override fun onComplete() {
        ((target as ForwardingObserver).downstream as ResultObserver).onComplete()
    }

    override fun recordAnalyticsEvent(event: Bundle, name: String) {
        // Events are dropped silently until registerAnalyticsReceiver has set a logger.
        val receiver = (target as BreadcrumbLogger?) ?: return
        try {
            val json = eventToJson(
                event,
                name
            )
            val core = receiver.core
            // The breadcrumb text is the JSON prefixed with "$A$:", and its timestamp is the
            // milliseconds elapsed since the core's start time. It is written on the core's common
            // worker.
            core.workers.common.submit(
                LogWriteTask(
                    core,
                    System.currentTimeMillis() - core.startTime,
                    "\$A\$:$json",
                    0
                )
            )
        } catch (e: JSONException) {
            // An event that cannot be serialised is logged as a warning and dropped.
            Log.w(
                "FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.",
                null
            )
        }
    }

    override fun then(result: Any?): Task<Any?> {
        when (kind) {
            // Kind 1 gives a finished task carrying the ResultPayload held in the AtomicReference.
            // If the reference is empty, the task fails with an ApiException of status
            // RESULT_INTERNAL_ERROR.
            1 -> {
                val reference = target as AtomicReference<*>
                return (if (reference.get() != null) {
                    Tasks.forResult(reference.get() as ResultPayload)
                } else {
                    Tasks.forException(
                        com.google.android.gms.common.api.ApiException(
                            Status.RESULT_INTERNAL_ERROR
                        )
                    )
                }) as Task<Any?>
            }
        }
        // Every other kind expects a ReportTrigger target, and result is the loaded app settings.
        val controller = (target as ReportTrigger).controller
        // With no settings, nothing is sent and an already completed task with a null result is
        // returned.
        val task = if (result == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null
            )
            Tasks.forResult<Void?>(null)
        } else {
            // Otherwise the returned task completes only when both the controller's pending work
            // and the report sending, which runs on the background executor, have finished.
            Tasks.whenAll(
                CrashController.pendingWork(controller),
                controller.reportingCoordinator.sendReports(
                    null,
                    controller.backgroundWorker.executor
                )
            )
        }
        return task as Task<Any?>
    }

    // Kind 11 is the processor's system-state listener (Processor.stateListener).
    override fun onSystemConfigChanged(change: SystemChangeType) = handleSystemChange(change)

    override fun parse(json: JSONObject): FraudDetectionData? {
        // Returns null as soon as any of guid, muid or sid yields null. The timestamp is taken
        // from the TimestampSource only after all three are present.
        val guid = JsonFields.optString("guid", json) ?: return null
        val muid = JsonFields.optString("muid", json) ?: return null
        val sid = JsonFields.optString("sid", json) ?: return null
        return FraudDetectionData(
            ((target as TimestampSource).invoke() as Number).toLong(),
            guid,
            muid,
            sid
        )
    }

    fun removeActivity(activity: Activity) {
        val counter = target as Counter
        val activityRefs = counter.activityRefs as ArrayList<Any?>
        // Matches by identity against the activity each weak reference holds, and removes only the
        // first match. The loop stops right after removing, so the iterator is not advanced past
        // the change.
        val iterator = activityRefs.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next() as WeakReference<*>
            if (reference.get() === activity) {
                activityRefs.remove(reference)
                break
            }
        }
        // The frame metrics listener is removed from the activity's window even when no matching
        // reference was found.
        activity.window.removeOnFrameMetricsAvailableListener(counter.frameListener as FrameMetricsListener)
    }


}
