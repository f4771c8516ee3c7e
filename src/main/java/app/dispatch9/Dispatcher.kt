/*
 * Lets reactive chains use one class as mapper, predicate and side-effect consumer, with its
 * behaviour chosen by the integer type fixed at construction. apply turns presenters, responses,
 * loaders and events into Optionals, payloads, byte arrays or Observables. test classifies a
 * Throwable, and accept sends analytics events or logs. A type without its own branch in a method
 * takes that method's else branch.
 */
package app.dispatch9

import app.dialog.CallWarningAction
import app.dialog.CallWarningEvent
import alerts.NoticeEvent
import alerts.NoticeType
import android.util.Log
import app.api.ApiMessage
import app.api.EstimationTripRouteResponse
import app.api.ResponseWrapper
import app.config2.ConfigLoader
import app.message.Address as Address3
import app.presenters.CodeEntryPresenter
import app.screens.TopUpController
import app.wallet.WalletPresenter
import content.ContentItem
import events.ErrorClassifier as ErrorCodes
import estimation.RouteEstimate
import payloads.OutgoingPayload
import app.protocol.ProtocolMessage
import reactive.Observable
import x50.Disposable as Task2
import functions.Callback
import functions.Filter
import reactive.functions.Handler
import regions.RegionTrigger
import serialization.JsonCodec
import app.events.EventLogger
import sessions.EventType
import sessions.SessionEvent
import sessions.SessionEventCodec
import app.analytics.Analytics
import app.convert.Converter
import util.core.LoggerHolder
import java.nio.charset.Charset
import java.util.Optional
import java.util.concurrent.TimeoutException

/** Shared callback whose [type] selects which mapping, side effect or check it performs. */
class Dispatcher(@JvmField val type: Int) : Callback<Any?, Any?>, Handler, Converter, Filter<Any?> {

    /**
     * Each branch casts value to the class it expects, so a value of another class throws
     * ClassCastException. Types 0, 1, 2 and 26 wrap a possibly null value in an Optional, while
     * type 8 uses Optional.of and needs a non-null address.
     */
    override fun apply(value: Any?): Any? = when (type) {
        0 -> Optional.ofNullable((value as CodeEntryPresenter).coupon)
        1 -> Optional.ofNullable((value as WalletPresenter).topUpSucceeded)
        2 -> Optional.ofNullable((value as TopUpController).cardSelection)
        6 -> JsonCodec.DEFAULT.encode(value as OutgoingPayload?).toByteArray(Charset.forName("UTF-8"))
        // Whatever the trigger, this type yields a region-selection call warning with no extra
        // data.
        7 -> {
            val trigger = value as RegionTrigger?
            CallWarningEvent(CallWarningAction.SELECT_REGION, null)
        }
        8 -> Optional.of(value as Address3)
        13 -> {
            val error = value as Throwable?
            Observable.error(Throwable("Client estimation has failed"))
        }
        // A response without a route maps to RouteEstimate.EMPTY, never to null.
        14 -> { val r = (value as EstimationTripRouteResponse).route; if (r == null) RouteEstimate.EMPTY else RouteEstimate(r) }
        22 -> (value as ResponseWrapper).payload
        24 -> {
            val p = (value as ConfigLoader).providers
            Observable.just(if (p != null && p.size != 0) p[0] else null)
        }
        // Optional.get throws NoSuchElementException on an empty Optional, so this type needs a
        // present value.
        25 -> { val optional = value as Optional<*>; NoticeEvent(NoticeType.AVAILABLE_SHOW_APP_UPDATE, optional.get()) }
        26 -> Optional.ofNullable(value as ContentItem?)
        27 -> (value as ProtocolMessage?) as ApiMessage?
        else -> {
            // Type 28 lands here, as does any other unlisted type; 28 is set by the secondary
            // constructor. The session event is encoded to JSON, logged as a session start and
            // returned as UTF-8 bytes.
            val event = value as SessionEvent
            val encoded = SessionEventCodec.ENCODER.encode(event)
            val eventType = EventType.SESSION_START
            Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
            encoded.toByteArray(Charsets.UTF_8)
        }
    }

    /**
     * Type 11 matches only TimeoutException, 16 only code 4, and 17 and 18 only code 3. Every
     * other type accepts either code as reported by ErrorCodes.codeOf.
     */
    override fun test(value: Any?): Boolean {
        val error = value as Throwable?
        fun checkCode() = when (ErrorCodes.codeOf(error)) { 4 -> true; 3 -> true; else -> false }
        return when (type) {
            11 -> error is TimeoutException
            16 -> ErrorCodes.codeOf(error) == 4
            17 -> ErrorCodes.codeOf(error) == 3
            18 -> ErrorCodes.codeOf(error) == 3
            19 -> checkCode()
            20 -> checkCode()
            else -> checkCode()
        }
    }

    /**
     * Types 3 and 9 receive a Disposable, as passed by doOnSubscribe, and send a fixed analytics
     * event. Type 10 logs the throwable as a geocoding error, and every other type does nothing.
     */
    override fun accept(value: Any?) {
        when (type) {
            3 -> {
                val disposable = value as Task2?
                Analytics.trackEvent("DEV_Geo_Geocode_For_Route_Point")
            }
            9 -> {
                val disposable = value as Task2?
                Analytics.trackEvent("DEV_Geo_Geocode_For_Order_Status")
            }
            10 -> LoggerHolder.LOG.error("Geocoding error on change order status.", value as Throwable?)
            else -> {
                val error = value as Throwable?
            }
        }
    }

    constructor(logger: EventLogger) : this(28)
}
