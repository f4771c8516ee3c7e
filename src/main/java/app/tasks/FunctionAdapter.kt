/*
 * Packs many small callbacks into one class, where an Int kind fixed at construction decides what
 * each interface method does. One instance can therefore act as a mapping function, a predicate, a
 * task continuation, a feature callback, a component factory or a hook. apply, test, then and
 * onCompleted each switch on the kind separately. A kind a method does not list falls to that
 * method's default branch, or does nothing in onCompleted. So each kind has to be passed as the
 * interface that actually handles it. No state besides kind is kept.
 */
package app.tasks

import android.view.WindowInsets
import api.PhoneVerificationResponse
import api.AutocompleteResponse
import app.api.EmailVerificationResponse
import api.FieldResponse
import api.PlaceDetailsResponse
import com.bumptech.glide.d_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.p_2
import com.google.firebase.perf.FirebasePerfRegistrar
import components.ComponentCreator
import reporting.ErrorReporter as CrashGuard
import app.dispatch5.SystemChangeType
import features.Feature
import features.FeatureCallback
import features.FeatureChecker
import features.GateKeeperLoader
import functions.ThrowingFunction
import functions.ThrowingPredicate
import app.message.Address2
import app.message.Waypoint as PlaceDetails
import hooks.ComponentHook
import instrumentation.InstrumentCallback
import instrumentation.InstrumentManager
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Optional
import observables.EmptyObservable
import app.dialog.PayloadEvent
import app.ui.model.PayloadType
import components.ComponentSource as ComponentLookup
import reactive.Observable as ObservableStream
import reactive.Single as SingleStream
import reports.ReportCallback
import app.api.ResponseWrapper
import sdk.SdkSettings
import telemetry.TelemetryEvent

class FunctionAdapter(val kind : Int)  : ThrowingFunction<Any?, Any?>, FeatureCallback, ComponentCreator,
    ThrowingPredicate<Any?>, Continuation<Any?, Any?>, ComponentHook {

    /**
     * Converts o2 according to kind. Every kind not listed below returns an EMAIL_INPUT_COMPLETED
     * event, including kinds that are meant for test, then or onCompleted.
     */
    override fun apply(o2 : Any?): Any? {
        when(kind) {
            0 -> {
                val addressOrNull : Address2? = (o2 as Optional<Address2?>).orElse(null)
                // Builds a tag from the address's string form: an address printing as A gives
                // "A_defaultTipsTag", and an empty Optional gives the bare "defaultTipsTag". Kind
                // 2 repeats this exactly.
                return if (addressOrNull == null) "defaultTipsTag" else "${addressOrNull}_defaultTipsTag"
            }
            1 -> {
                // An empty Optional yields 0.0, so a missing value and a real zero look the same
                // to the caller.
                return (o2 as Optional<Double>).orElse(0.0)
            }
            2 -> {
                val addressOrNull : Address2? = (o2 as Optional<Address2?>).orElse(null)
                return if (addressOrNull == null) "defaultTipsTag" else "${addressOrNull}_defaultTipsTag"
            }
            13 -> {
                val result : PlaceDetails? = (o2 as PlaceDetailsResponse).details
                // Missing details become an error Single rather than an empty one, so subscribers
                // receive a RuntimeException instead of finishing without a value.
                return if (result != null) SingleStream.just(result)
                else SingleStream.error<PlaceDetails>(
                    RuntimeException("Place details has not been found."))
            }

            16 -> {
                return app.data.RecipientInfo(o2 as EmailVerificationResponse)
            }
            17 -> {
                return app.data.RecipientInfo(o2 as PhoneVerificationResponse)
            }
            14 -> {
                val result : ArrayList<*>? = (o2 as AutocompleteResponse).predictions
                // A non-null prediction list is emitted item by item. A null list takes the
                // EmptyObservable branch and is treated as no results.
                return if (result != null) ObservableStream.fromItems(result) else d_2.o(EmptyObservable.INSTANCE)
            }
            15 -> {
                // A null field value becomes an empty Optional rather than an exception.
                return Optional.ofNullable((o2 as FieldResponse).value)
            }

            20 -> {
                val event : TelemetryEvent = o2 as TelemetryEvent
                val jsonFormat = p_2.a
                val outputStream = ByteArrayOutputStream()

                // The stream collects the encoded bytes. If encode throws an IOException, it is
                // swallowed and whatever was written before it is returned, which may be an empty
                // array.
                try {
                    jsonFormat.encode(event, outputStream)
                } catch (e: IOException) {
                }
                return outputStream.toByteArray()
            }
            21 -> {
                // Kinds 21, 23 and 25 ignore o2 and return a new completion event with no payload.
                return PayloadEvent(PayloadType.EMERGENCY_PHONE_INPUT_COMPLETED, null)
            }
            23 -> {
                return PayloadEvent(PayloadType.NAME_INPUT_COMPLETED, null)
            }
            25 -> {
                return PayloadEvent(PayloadType.PHONE_INPUT_COMPLETED, null)
            }

            else -> {
                return PayloadEvent(PayloadType.EMAIL_INPUT_COMPLETED, null)
            }
        }

    }

    /**
     * Independent of kind: the lookup goes straight to FirebasePerfRegistrar.a, and its result is
     * returned unchanged.
     */
    override fun create(lookup: ComponentLookup): Any? {
        return FirebasePerfRegistrar.a(lookup)
    }

    override fun test(o2: Any?): Boolean {
        return when (kind) {
            // Kind 12 passes only location-provider and network-connection changes and rejects
            // every other change type.
            12 -> (o2 as SystemChangeType) == SystemChangeType.LOCATION_PROVIDERS || o2 == SystemChangeType.NETWORK_CONNECTION_CHANGED
            // These four kinds invert the Boolean, so false values pass. Any other kind passes o2
            // through as it is, so a non-Boolean input throws ClassCastException.
            22, 24, 26, 28 -> !(o2 as Boolean)
            else -> o2 as Boolean
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // The task is never inspected: kind 18 yields 403 and every other kind yields -1, whatever
        // the task's outcome.
        return when (kind) {
            18 -> 403
            else -> -1
        }

    }

    override fun onCompleted(z: Boolean) {
        when (kind) {
            // Kind 8 acts only when z is true and SdkSettings.isEnabled() also holds. It then runs
            // three feature checks, pairing ReportCallback indexes 0, 1 and 2 with crash, error
            // and ANR reporting.
            8 -> if (z) {
                if (SdkSettings.isEnabled()) {
                    FeatureChecker.check(ReportCallback(
                        0), Feature.CrashReport)
                    FeatureChecker.check(ReportCallback(
                        1), Feature.ErrorReport)
                    FeatureChecker.check(ReportCallback(
                        2), Feature.AnrReport)
                }
            }
            9 -> {
                if (z) {
                    // Skipped entirely when CrashGuard reports InstrumentManager as disabled.
                    // Otherwise any Throwable from creating or registering the callback, or from
                    // load(), is reported against InstrumentManager instead of escaping
                    // onCompleted.
                    if (!CrashGuard.isDisabled(InstrumentManager::class.java)) {
                        try {
                            val callback = InstrumentCallback()
                            GateKeeperLoader.callbacks.add(callback)
                            GateKeeperLoader.load()
                        } catch (th: Throwable) {
                            CrashGuard.report(
                                InstrumentManager::class.java, th
                            )
                        }
                    }
                }
            }
        }
    }

    companion object{
        @JvmStatic
        fun consumedWindowInsets(): WindowInsets{
            // Returns the platform's shared WindowInsets.CONSUMED constant, not a new object.
            return WindowInsets.CONSUMED;
        }
    }

    constructor(owner: InputFlow?, kind: Int) : this(kind)
}
