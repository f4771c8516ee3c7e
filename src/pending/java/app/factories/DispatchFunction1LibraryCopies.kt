// Library code (Compose/Stripe/kotlinx.serialization/Firebase Remote Config) that the decompiler copied into DispatchFunction1; no app code reaches
// it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.factories

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.State as SequenceHolderY0
import app.connect.ConnectCallback
import kotlinx.coroutines.CoroutineScope as CoroutineScopeRef
import app.coroutines.Launcher
import kotlinx.coroutines.CoroutineStart as StartMode
import app.country.CountryInfo
import app.drawing.CanvasScope
import app.effects.BinderRef
import app.effects.DispatchFunction
import app.effects.OwnerRef
import app.effects.OwnerUpdate
import app.effects.SequenceSink
import app.effects.SlotHolder
import app.effects.SourceRef
import geometry.OffsetMath
import app.gestures.CounterHolder
import app.gestures.LayoutHolder
import app.gestures.LayoutState
import app.gestures.ListenerOwner
import app.gestures.ListenerRef2
import androidx.compose.foundation.gestures.Orientation as ScrollOrientation
import app.gestures.WrappedLong
import app.graphics.ColorValue
import app.graphics.DescriptorRef
import app.graphics.LinearGradient
import app.graphics.PaintRef
import app.graphics.StyleRef
import app.json.JsonDecoder
import app.layout.LayoutSpec
import app.listeners.ListenerHolder
import app.listeners.ListenerRef
import app.nodes.TargetRef
import app.placement.GroupRef
import app.placement.PlaceScope
import app.saveable.FactoryRef
import app.saveable.OwnerRef2
import kotlinx.serialization.DeserializationStrategy as SerializationStrategy
import app.state.SaveableHolder
import com.stripe.android.view.CountryTextInputLayout
import app.data2.RemoteConfigListener
import app.settings.ConfigSource
import app.analytics.SetupIntentTracker
import app.intents.IntentParams
import com.stripe.android.networking.PaymentAnalyticsEvent
import app.tokens.TokenSession
import app.config.TimeoutConfig
import app.verification.TokenHandle
import app.time.Durations
import app.common.IndexedRunnable

/**
 * invoke switches on kind, with first and second as the pair of objects the function carries and
 * argument as the input of each call. Several branches return a new DispatchFunction built with
 * another kind (0, 1, 2 or 5) over the same pair, so a later call on that returned function works
 * on the objects registered here.
 */
object DispatchFunction1LibraryCopies {
    fun invoke(argument: Any?): Any? {
        when (kind) {
            1 -> {
                val callback = first as ConnectCallback
                val strategy = second as SerializationStrategy<*>
                val body = argument as String
                // The decode runs inside runCatching, so a parse failure comes back as a failed
                // Result instead of propagating as an exception.
                return runCatching { (callback.format as JsonDecoder).decode(body, strategy) }
            }
            2 -> {
                val colorStops = first as Array<Pair<Float, ColorValue>>
                val progress = second as SequenceHolderY0
                val canvas = argument as CanvasScope
                // The size is packed as width in the high and height in the low 32 bits
                if (!(Float.fromBits((canvas.size shr 32).toInt()) <= 0.0f) &&
                    !(Float.fromBits((canvas.size and 0xffffffffL).toInt()) <= 0.0f)
                ) {
                    // The branch draws only when both the packed width and height are above zero.
                    val width = Float.fromBits((canvas.size shr 32).toInt())
                    // The offset runs from -width at progress 0 to 0 at progress 1. For example,
                    // width 100 and progress 0.25 give an offset of -75.
                    val offset = ((progress.value as Number).toFloat() - 1.0f) * width
                    // The start and end points pack x into the high 32 bits and y = 0 into the low
                    // bits, so the gradient is horizontal.
                    val start = (offset.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                    // The gradient is four widths long; in the example above it ends at 400 - 75 =
                    // 325, and it slides right as progress grows.
                    val end = ((width * 4.0f + offset).toRawBits().toLong() shl 32) or
                        (0.0f.toRawBits().toLong() and 0xffffffffL)
                    // Colors and stops are split from the same pairs, so they stay index-aligned.
                    val colors = colorStops.map { it.second }
                    val stops = colorStops.map { it.first }
                    canvas.drawRect(brush = LinearGradient(colors, stops, start, end), size = canvas.size)
                }
                return Unit
            }
            3 -> {
                val slot = first as SlotHolder
                val binder = second as BinderRef
                // The binder is registered and the slot marked active before the returned function
                // gets the pair.
                slot.registry.register(binder)
                slot.active.value = true
                return DispatchFunction(0, slot, binder)
            }
            4 -> {
                val scope = first as CoroutineScopeRef
                val owner = second as OwnerRef
                // UNDISPATCHED starts OwnerUpdate in the caller's thread and runs it up to its
                // first suspension before launch returns.
                Launcher.launch(scope, start = StartMode.UNDISPATCHED, block = OwnerUpdate(owner, null))
                return SequenceSink()
            }
            5 -> {
                val owner = first as OwnerRef
                val child = second as OwnerRef
                // The child is added to owner.children first; the returned DispatchFunction(1)
                // keeps both for a later call.
                owner.children.add(child)
                return DispatchFunction(1, owner, child)
            }
            6 -> {
                val owner = first as OwnerRef
                val source = second as SourceRef
                return DispatchFunction(2, owner, source)
            }
            10 -> {
                val path = first as PaintRef
                val brush = second as StyleRef
                val target = argument as TargetRef
                // Content is drawn before the path, so the path lies on top.
                target.drawContent()
                target.drawPath(path, brush)
                return Unit
            }
            11 -> {
                val descriptor = first as DescriptorRef
                val brush = second as StyleRef
                val target = argument as TargetRef
                target.drawContent()
                target.drawPath(descriptor.path, brush)
                return Unit
            }
            12 -> {
                (first as ListenerHolder).remove(second as ListenerRef)
                return Unit
            }
            13 -> {
                (first as ListenerOwner).registry.unregister(second as ListenerRef2)
                return Unit
            }
            14 -> {
                val holder = first as LayoutHolder
                val state = second as LayoutState
                val value = (argument as WrappedLong).value
                // A Horizontal orientation takes OffsetMath.pick(1, value) of the packed value;
                // any other orientation takes pick(2, value).
                holder.dispatch(
                    1,
                    if (state.orientation == ScrollOrientation.Horizontal) OffsetMath.pick(1, value) else OffsetMath.pick(2, value)
                )
                return Unit
            }
            15 -> {
                val counter = first as CounterHolder
                val callback = second as Function1<Float, Any?>
                val pending = counter.pending
                // Pending is reset before the callback runs, so anything added during the callback
                // stays for the next call rather than being wiped.
                counter.pending = 0.0f
                callback.invoke(pending)
                return Unit
            }
            16 -> {
                val context = first as Context
                val layout = second as CountryTextInputLayout
                val group = argument as ViewGroup
                // Passing false as attachToRoot inflates the view with the group's layout
                // parameters without adding it to the group. The layout's root must be a TextView
                // for the cast to hold.
                return LayoutInflater.from(context).inflate(layout.B1, group, false) as TextView
            }
            17 -> {
                val layout = first as CountryTextInputLayout
                val errorMessage = second as String?
                val country = argument as CountryInfo?
                layout.selectedCountryCode = country?.code
                // A country clears and disables the error. A null country shows errorMessage,
                // which may itself be null.
                if (country != null) {
                    layout.setError(null)
                    layout.setErrorEnabled(false)
                } else {
                    layout.setError(errorMessage)
                    layout.setErrorEnabled(true)
                }
                return Unit
            }
            18 -> {
                val spec = first as LayoutSpec
                val group = second as GroupRef
                val scope = argument as PlaceScope
                // rtlAware specs use placeRelative, which mirrors in right-to-left layouts; the
                // others use absolute place. Both convert x and y with toPx.
                if (spec.rtlAware) {
                    scope.placeRelative(group, scope.toPx(spec.x), scope.toPx(spec.y))
                } else {
                    scope.place(group, scope.toPx(spec.x), scope.toPx(spec.y))
                }
                return Unit
            }
            22 -> {
                val holder = first as SaveableHolder
                // second is registered in holder.entries, and DispatchFunction(5) keeps the holder
                // and the entry together.
                holder.entries.register(second)
                return DispatchFunction(5, holder, second)
            }
            23 -> {
                val owner = first as OwnerRef2
                val factory = second as FactoryRef
                val values = argument as Map<*, *>?
                return SaveableHolder(owner, values, factory)
            }
            28 -> {
                val listener = first as RemoteConfigListener
                val source = second as ConfigSource
                // Each call pushes the source's current value into the listener's store.
                listener.store.update(source.value)
                return Unit
            }
            19 -> {
                val session = first as TokenSession
                val config = second as TimeoutConfig
                val token = argument as String
                val timeout = config.timeout
                val handler = session.handler as Handler
                // The delayed IndexedRunnable(session, 19) is posted before the token is stored,
                // and dispatch runs last, with the new TokenHandle already in place.
                handler.postDelayed(IndexedRunnable(session, 19), Durations.toMillis(timeout))
                session.token = TokenHandle(token, handler)
                session.dispatch()
                return Unit
            }
            else -> {
                // Every kind not matched above lands here, for example 7 or 20.
                val tracker = first as SetupIntentTracker
                val params = second as IntentParams
                val result = argument as Result<*>
                val requestBuilder = tracker.requestBuilder
                val intent = params.intent
                // A null intent gives a null intentId. The error message comes from the Result
                // through the tracker, and both go into a SetupIntentConfirm request.
                val intentId = if (intent != null) intent.id else null
                val errorMessage = tracker.errorMessage(result)
                tracker.track(
                    requestBuilder.createRequest(PaymentAnalyticsEvent.SetupIntentConfirm, null, intentId, null, errorMessage)
                )
                return Unit
            }
        }
    }
}
