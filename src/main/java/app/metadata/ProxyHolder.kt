/*
 * Packs many unrelated small adapters into one class: each constructor sets kind and a state
 * object, and each method casts state to the type its kind implies, so calling a method on a
 * holder of the wrong kind throws ClassCastException. Regex matching goes through a kind-23 holder
 * whose state is a kind-24 holder owning a locked LruMap of compiled patterns. Pointer tracking
 * keeps per-pointer history in a LongKeyMap across applyUpdates calls, so events must arrive in
 * order. The accept overloads send Wallet or reCAPTCHA binder requests or forward errors to an Rx
 * consumer.
 */
package app.metadata

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.GestureDetector
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import app.animation.AnimationSet
import app.animation.FloatAnimation
import app.animation.FloatAnimationSpec
import app.dispatch3.ValueVector
import app.annotations.Annotations
import app.binary.BinaryClass
import descriptors.SourceElement
import app.cache.LruMap
import app.declarations.CopyBuilder
import descriptors.DescriptorRef as DeclarationOwner
import app.declarations.FunctionDeclaration
import app.declarations.MemberKind
import app.declarations.Modality
import app.declarations.Visibility
import app.di.AppComponent
import app.events.EventBundle
import app.functions.SimpleFunction
import holders.Holder
import app.input.PointerEvent
import app.jvmnames.JvmClassIds
import app.layout.PositionMapper
import app.longmap.LongKeyMap
import app.mapping.MapperHolder
import app.maps.CircleSettings
import app.mapview.MapContainer
import app.mapview.MapItem
import app.model.DetailsRecord
import app.names.ClassId
import app.names.Name
import app.payments.PaymentRequest
import app.phone.NumberDescriptor
import app.pointer.PointerChange
import app.pointer.PointerEventData
import app.pointer.PointerHistory
import core.QuirkRegistry
import binder.ParcelCodec
import app.recaptcha.RecaptchaCallback
import app.recaptcha.RecaptchaClient
import app.recaptcha.RecaptchaServiceProxy
import app.recaptchamodel.InitRequest
import app.repository.RepositoryAction
import app.processor.ViewModelAction as StoreAction
import reactive.Completable as Completion
import app.signal.Signal
import app.signal.ErrorNotification as ErrorValue
import functions.Consumer as RxConsumer
import functions.Function as RxFunction
import app.rxfunctions.TripleFunction
import completables.ActionCompletable as ActionCompletion
import app.rxops.CachedCompletion
import app.screens.ScreenHost
import app.checks.Checks
import app.session.StatusInfo
import app.action.SignInStep
import app.steps.StepCallbacks
import subjects.EventSubject as Transition
import app.types.TypeMapping
import app.typesystem.TypeRef
import app.visitors.AnnotationVisitor
import annotations.ArgumentVisitor
import app.wallet.OwServiceProxy
import parcelhelpers.ParcelHelper
import app.wallet.PaymentDataCallback
import app.wallet.WalletClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.o_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.Objects
import java.util.Optional
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.jvm.internal.d0_2

class ProxyHolder :
    AnnotationVisitor,
    CopyBuilder,
    o_2<Any?, Any?>,
    StepCallbacks,
    RxFunction<Any?, Any?>,
    RxConsumer<Any?>,
    AnimationSet {
    /**
     * Chosen by the constructor and never changed; accept, apply and get test only for 3, 10 and
     * 28 and send every other kind to their fallback branch.
     */
    val kind: Int
    /**
     * Type follows kind: BinaryClass for 1, IntArray for 20, GestureDetector for 21, a
     * FloatAnimationSpec array for 28, an LruMap holder for 24, a LongKeyMap for 9, the added
     * circle for 6, and an AtomicReference for flags the Int constructor does not list.
     */
    var state: Any?
    constructor(kotlinJvmBinaryClass: BinaryClass) {
        kind = 1
        this.state = kotlinJvmBinaryClass
    }

    /**
     * Lets the caller pair any kind with any state, for example kind 3 with a PaymentRequest or
     * kind 10 with a TripleFunction; nothing checks that the two match.
     */
    constructor(state: Any?, kind: Int) {
        this.kind = kind
        this.state = state
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        kind = 21
        state = GestureDetector(context, listener, null)
    }

    constructor(colors: IntArray) {
        kind = 20
        state = colors
    }

    constructor(factor: Float, vector: ValueVector) {
        kind = 28
        val size = vector.size()
        // One spec per vector component, all sharing factor; get(i) on kind 28 returns spec i.
        val array = Array(size) { i ->
            FloatAnimationSpec(factor, vector.get(i))
        }
        state = array
    }

    constructor(flag: Int) {
        kind = flag
        when (flag) {
            // Kind 23 wraps a kind-24 holder, which is what matchesPattern expects when it casts
            // state to ProxyHolder and calls compilePattern on it.
            23 -> state = ProxyHolder(24)

            24 -> {
                val holder = Holder(28)
                val cacheSize = LruMap(134, 0.75f, true)
                // compilePattern locks on this Holder, not on the map, so every access to the map
                // has to go through the holder's monitor.
                holder.value = cacheSize
                state = holder
            }

            7 -> {
                // Kinds 7 and 8 only keep the registry's lookup result for one quirk class each.
                val quirks = QuirkRegistry.current.find(SmallDisplaySizeQuirk::class.java)
                state = quirks
            }

            8 -> {
                val quirks = QuirkRegistry.current.find(ExtraSupportedSurfaceCombinationsQuirk::class.java)
                state = quirks
            }

            9 -> {
                state = LongKeyMap(null)
            }

            else -> state = AtomicReference<Any?>(null)
        }
    }

    constructor(
        container: MapContainer,
        parentItem: MapItem,
        visible: Boolean,
        latLng: LatLng,
        radius: Float,
        fillColor: Int,
        strokeColor: Int,
    ) {
        kind = 6
        // Defaults are filled first and several are then overwritten: strokeWidth ends at 1.0f,
        // visible follows the argument, and center is set only after the null check.
        val options = CircleSettings()
        options.center = null
        options.radius = 0.0
        options.strokeWidth = 10.0f
        options.strokeColor = -16777216
        options.fillColor = 0
        options.zIndex = 0.0f
        options.visible = true
        options.clickable = false
        options.strokePattern = null
        options.visible = visible
        Checks.checkNotNull(latLng, "center must not be null.")
        options.center = latLng
        options.radius = radius.toDouble()
        options.fillColor = fillColor
        options.strokeColor = strokeColor
        options.strokeWidth = 1.0f
        // parentItem joins container.items only after addCircle returns, so a failed add leaves
        // the list unchanged and is rethrown with the options text in its message.
        val circle = try {
            val added = container.map.addCircle(options)
            container.items.add(parentItem)
            added
        } catch (e1: RuntimeException) {
            val radius2 = RuntimeException(
                "Failed to add circle with options: " + options,
                e1
            )
            throw radius2
        }
        state = circle
    }

    fun getColorAt(index: Int): Int {
        // One-based: getColorAt(1) reads colors[0], and getColorAt(0) throws
        // ArrayIndexOutOfBoundsException.
        return (this.state as IntArray)[index - 1]
    }

    /**
     * Lookup and insert take the lock separately, so two threads missing on the same pattern may
     * both compile it; the later put replaces the earlier entry, and both Pattern objects match
     * the same text.
     */
    fun compilePattern(pattern: String): Pattern {
        val cacheMap = this.state as Holder
        val cached = synchronized(cacheMap) {
            (cacheMap.value as LruMap).get(pattern)
        }
        val compiledPattern = cached as Pattern?
        if (compiledPattern == null) {
            val compiledPattern2 = Pattern.compile(pattern)
            val cacheMap2 = this.state as Holder
            synchronized(cacheMap2) {
                (cacheMap2.value as LruMap).put(pattern, compiledPattern2)
            }
            return compiledPattern2
        }
        return compiledPattern
    }

    fun matchesPattern(text: CharSequence, pattern: NumberDescriptor): Boolean {
        val patString = pattern.numberPattern
        // An empty pattern never matches. Otherwise lookingAt first rejects text whose start does
        // not fit, and matches then requires the whole text to fit: with pattern \d{3}, "123"
        // gives true, while "1234" passes lookingAt but fails matches.
        if (patString.length != 0) {
            val cluster = (this.state as ProxyHolder).compilePattern(patString)
            val matcher = cluster.matcher(text)
            if (matcher.lookingAt()) {
                return matcher.matches()
            }
        }
        return false
    }

    /**
     * Pairs each pointer in the event with what the previous call remembered about it, giving one
     * PointerChange per pointer id. A pointer seen for the first time reports its own uptime and
     * position as the previous ones, with previous down false. Example: id 5 down at uptime 100
     * reports previous uptime 100; the next event at 116 reports previous uptime 100 and previous
     * down true.
     */
    fun applyUpdates(
        targetState: PointerEvent,
        possibleFactory: PositionMapper,
    ): EventBundle {
        val mutableMap = this.state as LongKeyMap
        val queuedInfoList = targetState.pointers as List<*>
        val nextInfoList = LongKeyMap(queuedInfoList.size)
        val size = queuedInfoList.size
        for (i in 0 until size) {
            val queuedInfo = queuedInfoList[i] as PointerEventData
            val id = queuedInfo.id
            val previous = mutableMap.get(id) as PointerHistory?
            var targetDuration: Long
            var queuedDuration: Long
            var targetDurationQueued: Boolean
            if (previous == null) {
                targetDuration = queuedInfo.uptime
                queuedDuration = queuedInfo.position
                targetDurationQueued = false
            } else {
                targetDuration = previous.uptime
                targetDurationQueued = previous.down
                // History keeps the screen position, which is converted to local coordinates
                // through the mapper passed to this call.
                queuedDuration = possibleFactory.toLocal(previous.screenPosition)
            }
            val info = PointerChange(
                queuedInfo.id,
                queuedInfo.uptime,
                queuedInfo.position,
                queuedInfo.down,
                queuedInfo.pressure,
                targetDuration,
                queuedDuration,
                targetDurationQueued,
                queuedInfo.type,
                queuedInfo.historical,
                queuedInfo.scrollDelta,
                queuedInfo.originalPosition,
            )
            nextInfoList.set(queuedInfo.id, info)
            val down = queuedInfo.down
            // Lifting a pointer removes its history, so a later event with the same id starts
            // again as a first sighting.
            if (down) {
                mutableMap.set(id, PointerHistory(queuedInfo.uptime, queuedInfo.screenPosition, down))
            } else {
                mutableMap.remove(id)
            }
        }
        return EventBundle(1, nextInfoList, targetState)
    }

    /**
     * Every with and copy method returns this and ignores its argument, so any chain ends in
     * build, which hands back the SimpleFunction already held in state.
     */
    override fun withParameters(parameters: h0_2): CopyBuilder {
        return this
    }

    override fun build(): FunctionDeclaration {
        return this.state as SimpleFunction
    }

    override fun withArguments(parameters: List<*>): CopyBuilder {
        return this
    }

    /**
     * onShow, onHide, onPause and onRefresh do nothing for any kind.
     */
    override fun onShow() {
    }

    override fun withModality(modality: Modality): CopyBuilder {
        return this
    }

    override fun withName(name: Name): CopyBuilder {
        return this
    }

    override fun onHide() {
    }

    override fun withKind(kind: MemberKind): CopyBuilder {
        return this
    }

    override fun withTypeMapper(typeMapper: TypeMapping): CopyBuilder {
        return this
    }

    override fun onPause() {
    }

    override fun onRefresh() {
        return
    }

    override fun withNoPosition(): CopyBuilder {
        return this
    }

    // The order session's streams (state is a MultiTypeWrapper over the HandlerRegistry): orders
    // that are gone, and every state change of an order.
    fun getEnterTransition(): app.streams.Stream2<*> {
        return ((this.state as app.holder4.MultiTypeWrapper).state as app.messages.HandlerRegistry).session.errorSubject
    }

    fun getExitTransition(): app.streams.Stream2<*> {
        return ((this.state as app.holder4.MultiTypeWrapper).state as app.messages.HandlerRegistry).session.completeSubject
    }


    override fun withOwner(owner: DeclarationOwner): CopyBuilder {
        return this
    }

    override fun withReturnType(type: TypeRef): CopyBuilder {
        return this
    }

    override fun withDefaultUserData(): CopyBuilder {
        return this
    }

    override fun withVisibility(visibility: Visibility): CopyBuilder {
        return this
    }

    override fun withAdditionalAnnotations(additionalAnnotations: Annotations): CopyBuilder {
        return this
    }

    override fun copyForSubstitution(): CopyBuilder {
        return this
    }

    override fun copy(): CopyBuilder {
        return this
    }

    override fun copyWithSource(): CopyBuilder {
        return this
    }

    override fun copyWithoutReceiver(): CopyBuilder {
        return this
    }

    /**
     * No argument visitor is returned for any class; the only effect is setting the flag on the
     * state object when classId is the container meta-annotation id, so a caller can check
     * afterwards whether that annotation was seen.
     */
    override fun findKotlinClass(classId: ClassId, source: SourceElement): ArgumentVisitor? {
        if (classId == JvmClassIds.CONTAINER_META_ANNOTATION) {
            val atomicBoolean = this.state as d0_2
            atomicBoolean.a = true
        }
        return null
    }

    override fun accept(client: Any?, completion: Any?) {
        when (this.kind) {
            3 -> {
                val walletClient = client as WalletClient
                val source = completion as TaskCompletionSource<*>
                val request = this.state as PaymentRequest
                val bundle = walletClient.buildExtras()
                // The extras bundle comes from the client and gains the auto-resolvable-result
                // flag before it is written.
                bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
                val callback = PaymentDataCallback(1, source)
                try {
                    val service = walletClient.getService() as OwServiceProxy
                    // Write order is interface token, request, extras, then the callback binder;
                    // the answer comes back through callback, since the reply parcel passed to
                    // transact is null.
                    val parcel = Parcel.obtain()
                    parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
                    ParcelHelper.writeValue(parcel, request)
                    ParcelHelper.writeValue(parcel, bundle)
                    parcel.writeStrongBinder(callback)
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting, and
                        // the finally block recycles the parcel whether or not the call throws.
                        service.remote.transact(19, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (e1: RemoteException) {
                    // A remote failure is reported through the same callback with
                    // Status.RESULT_INTERNAL_ERROR and no data, not thrown.
                    Log.e("WalletClientImpl", "RemoteException getting payment data", e1)
                    val emptyExtras = Bundle.EMPTY
                    callback.onResult(Status.RESULT_INTERNAL_ERROR, null)
                }
            }

            else -> {
                // Every kind other than 3 is treated as a reCAPTCHA init call, so state must be an
                // InitRequest.
                val recaptchaClient = client as RecaptchaClient
                val source = completion as TaskCompletionSource<*>
                val initRequest = this.state as InitRequest
                val callback = RecaptchaCallback(1, source)
                val service = recaptchaClient.getService() as RecaptchaServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
                val codecVersion = ParcelCodec.VERSION
                parcel.writeStrongBinder(callback)
                // The 1 before writeToParcel is the usual marker for a present, non-null
                // Parcelable ahead of its fields.
                parcel.writeInt(1)
                initRequest.writeToParcel(parcel, 0)
                service.send(parcel, 1)
            }
        }
    }

    @Throws(Throwable::class)
    override fun accept(value: Any?) {
        // Forwards a throwable to the consumer in state as a Signal wrapping an ErrorValue, so the
        // consumer receives the error as an ordinary value rather than as an exception.
        val error = value as Throwable
        val consumer = this.state as RxConsumer<Any?>
        Objects.requireNonNull(error, "error is null")
        consumer.accept(Signal(ErrorValue(error)))
    }

    override fun apply(argument: Any?): Any? {
        when (this.kind) {
            10 -> {
                val arguments = argument as Array<*>
                // Kind 10 spreads a three-element array over the TripleFunction in state; any
                // other size throws IllegalArgumentException before the function is called.
                if (arguments.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got " + arguments.size)
                }
                val gVar = this.state as TripleFunction
                return gVar.apply(arguments[0], arguments[1], arguments[2])
            }

            else -> {
                // Any other kind fills the DetailsRecord passed as element 0 in place and returns
                // that same record: elements 1 and 2 are Optionals whose empty form becomes a null
                // title or status, and elements 3 to 5 become the three lists.
                val arguments = argument as Array<*>
                if (arguments.size != 6) {
                    throw IllegalArgumentException("Array of size 6 expected but got " + arguments.size)
                }
                val wmVar = this.state as MapperHolder

                val e1 = arguments[0]
                val e2 = arguments[1]
                val e3 = arguments[2]
                val e4 = arguments[3]
                val e5 = arguments[4]
                val e6 = arguments[5]

                // Throws NullPointerException when the holder's mapper is null, before the record
                // is touched.
                Objects.requireNonNull(wmVar.mapper)
                val record = e1 as DetailsRecord
                val optional = e2 as Optional<*>
                val optional1 = e3 as Optional<*>
                record.title = optional.orElse(null) as String?
                record.items = e4 as List<*>
                record.secondaryItems = e5 as List<*>
                record.extraItems = e6 as List<*>
                record.status = optional1.orElse(null) as StatusInfo?
                return record
            }
        }
    }

    override fun get(index: Int): FloatAnimation {
        // Kind 28 returns spec index; every other kind returns state itself as the FloatAnimation
        // and ignores index, so get(0) and get(5) give the same object.
        return when (this.kind) {
            28 -> {
                val specs = this.state as Array<FloatAnimationSpec>
                val spec = specs[index]
                spec
            }
            else -> {
                this.state as FloatAnimation
            }
        }
    }
}
