/*
 * Builds one result object on demand, choosing by an integer kind code how to read the payload it
 * was constructed with. Kind 1 returns an exception naming a request message. Kind 2 turns a Play
 * services API call into a Maybe-style chain. Kinds 3 and 9 read a held value. Kind 7 derives a
 * stream from a subject, and kind 8 merges several completables built from a sync coordinator.
 */
package app.dispatch5
import app.tasks.ClientHolder
import remoteconfig.RemoteConfigClient
import startup.RemoteConfigTask
import tracehooks.TraceCallback
import app.dispatch5.TracingService as Tracer
import singles.SingleOperator
import conversions.RxConversions
import holders.ValueHolder

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.Optional

import app.sync2.CloseLoopAction as StoreAction
import app.sync2.ExceptionHandler as SyncAction
import app.sync2.ReadyAction as SyncTrigger
import app.order4.EventFactory as SyncHandler
import apicalls.ApiRequest
import app.cards.details.CardDetails
import billing.PaymentSource
import blocking.BlockingOps as BlockingReads
import cache.CachedEntry
import cachemodel.EntryView
import calls.PaymentCallable
import completable.CompletableArrayOperator
import completable.CompletableOperator
import app.reactive.completable.EmptyCompletable
import flows.PaymentDependencies
import functions.StreamSupplier
import helpers.StreamChecks
import httpconfig.Timeouts
import app.mapping.ValueMapper
import maybe.EmptyMaybe
import maybe.MaybeCreate
import maybeops.MaybeOperator
import maybeops.MaybeWrapper
import mixed.FlatMapCompletableOperator
import api.AccountInfo
import models.SubjectHolder
import app.signal.ErrorNotification
import notification.NotificationState
import operators.CompletableBridge
import app.rx.single.SingleFromCallable as FromCallableOperator
import operators.Transform as SubjectOperator
import paymentconfig.PaymentConfigState
import app.api.AccountType as PaymentMethodType
import payments.PaymentOption
import payments.PaymentProcessor
import app.api.Handler2 as PaymentSourceKind
import common.ConverterAdapter as ResultConverter
import common.CompletionBridge as TaskBridge
import placesapi.PlacesEntry as PlayApis
import playapi.ResponseFactory
import reactive.Completable as CompletableStream
import reactive.Observable as MaybeStream
import reactive.Observable as ObservableStream
import app.protocol.ProtocolMessage as RequestMessage
import services.GatewayFunction
import app.data2.NearbyPlacesSource as PlayServicesGateway
import singles.SingleMapper as SingleFlatMap
import app.reactive.util.StreamValues
import subjects.ValueSubject
import app.sync2.ConnectionHandler as SyncCoordinator
import taskrx.TaskSource
import text.MessageFormatter
import timeouts.TimeoutOverrides

/**
 * Each kind expects its own payload type, and the casts in get() throw ClassCastException when
 * payload and kind do not match.
 */
class DispatchSupplier(val payload: Any?, val kind: Int) : StreamSupplier<Any> {
    /**
     * Nothing is cached, so every call casts the payload again and builds a fresh stream or
     * exception.
     */
    override fun get(): Any? {
        when (kind) {
            1 -> {
                // The nullable cast accepts a null payload, so the message can be formatted with a
                // null request; the exception is returned, not thrown.
                val param = payload as RequestMessage?
                return RuntimeException(
                    MessageFormatter.format(
                        "Unexpected null response received, request message={}",
                        param,
                    ),
                )
            }
            2 -> {
                val param = payload as PlayServicesGateway
                val component3 = param.placesClient
                val instance = component3
                val apiRequest = ApiRequest(PlayApis.api, instance)
                // The request is executed before the callback is attached; the bridge then
                // completes the task source using the converter built just below.
                instance.execute(apiRequest)
                val obj = ResultConverter(ResponseFactory())
                val taskCompletionSource = TaskCompletionSource<Any>()
                apiRequest.addCallback(TaskBridge(apiRequest, taskCompletionSource, obj))
                val task: Task<Any> = taskCompletionSource.task
                // The Play services Task is adapted to a reactive source and then passed through
                // the Maybe wrappers that follow.
                val instance3 = TaskSource(task)
                val instance4 = com.bumptech.glide.d_2.o(MaybeCreate(instance3, 0))
                val apply = GatewayFunction(param, 1)
                val apply2 = com.bumptech.glide.d_2.o(MaybeOperator(instance4, apply, 1))
                return com.bumptech.glide.d_2.o(MaybeWrapper(apply2))
            }
            3 -> {
                val param = payload as ValueHolderAlias
                // A null held value means there are no overrides and skips to the empty result
                // below.
                val enabled2 = param.value as TimeoutOverrides?
                if (enabled2 != null) {
                    // Each non-null override replaces the builder's value and a null one keeps it;
                    // for example, connectTimeout 5 with the others null gives Timeouts(5, builder
                    // read value, builder write value).
                    val builder = Timeouts.builder(null)
                    val value = enabled2.connectTimeout
                    if (value != null) builder.connectTimeout = value
                    val value2 = enabled2.readTimeout
                    if (value2 != null) builder.readTimeout = value2
                    val value3 = enabled2.writeTimeout
                    if (value3 != null) builder.writeTimeout = value3
                    return MaybeStream.just(Timeouts(builder.connectTimeout, builder.readTimeout, builder.writeTimeout))
                }
                return com.bumptech.glide.d_2.o(EmptyMaybe.instance)
            }
            7 -> {
                val param = payload as SubjectHolder
                val j61 = param.subject as ValueSubject
                // The current value decides whether subscribers get a placeholder first.
                val enabled4 = j61.value.get()
                // A live value (non-null, not COMPLETE, not an ErrorNotification) returns the
                // mapped stream unchanged.
                if (enabled4 != null && enabled4 != NotificationState.COMPLETE && enabled4 !is ErrorNotification) {
                    return com.bumptech.glide.d_2.p(SubjectOperator(j61, ValueMapper(3), 3))
                }
                // When there is no value, or the subject has completed or failed, Optional.empty()
                // is emitted before the mapped items.
                return com.bumptech.glide.d_2.p(SubjectOperator(j61, ValueMapper(3), 3)).startWith(Optional.empty<Any>())
            }
            8 -> {
                val streams = arrayOfNulls<CompletableStream>(2)
                val steps = arrayOfNulls<CompletableStream>(3)
                val param = payload as SyncCoordinator
                val refreshEvents = param.acknowledgedIds
                val refreshAction = SyncAction(param, 3)
                // Checks that the hint of 2 is positive, which it always is here.
                StreamChecks.verifyPositive(2, "capacityHint")
                // Each acknowledged id is flat-mapped to the completable produced by SyncAction
                // kind 3.
                steps[0] = com.bumptech.glide.d_2.n(FlatMapCompletableOperator(refreshEvents, refreshAction, 0))
                val resetEvents = param.receivedMessages
                val resetAction = SyncAction(param, 4)
                val reset = com.bumptech.glide.d_2.n(CompletableBridge(resetEvents, resetAction))
                val store = param.loop
                // andThen starts the store action only after the reset completable finishes.
                steps[1] = reset.andThen(StoreAction(store, 2))
                val ready = store.jobStream
                val readyAction = SyncAction(param, 0)
                // Waits on the loop's job stream with SyncAction kind 0.
                steps[2] = com.bumptech.glide.d_2.n(CompletableOperator(4, ready, readyAction))
                val bound = param.send(SyncTrigger(0), SyncHandler(5))
                // The three steps are combined into one completable, which runs alongside the send
                // result.
                streams[0] = com.bumptech.glide.d_2.n(CompletableArrayOperator(steps, 2))
                streams[1] = bound
                // Both streams are subscribed together by merge, so the send does not wait for the
                // steps.
                return CompletableStream.merge(*streams)
            }
            9 -> {
                val param = payload as ValueHolderAlias
                val entry = param.value as CachedEntry?
                return if (entry != null) {
                    MaybeStream.just(EntryView(entry.content))
                } else {
                    com.bumptech.glide.d_2.o(EmptyMaybe.instance)
                }
            }
            else -> {
                // Every other kind, including 4 to 6, ends here; the payload must be an array,
                // which is spread as the message arguments.
                return androidx.fragment.app.z_2("Requests are not supported, received request: {}", *(payload as Array<*>))
            }
        }
    }
}

/**
 * Lets kinds 3 and 9 cast to the same holder type.
 */
private typealias ValueHolderAlias = holders.ValueHolder

