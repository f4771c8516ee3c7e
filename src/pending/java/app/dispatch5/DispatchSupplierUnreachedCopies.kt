/*
 * Builds reactive pipelines for four supplier kinds from the object each one receives. Kind 4 runs
 * up to two DNS queries, for address records and an HTTPS record, and zips their outcomes into one
 * result. Kind 5 chains three mapping steps onto a value read from a store. Kind 0 fetches remote
 * config inside a trace, and kind 6 builds an Apple Pay payment completable whose final step
 * depends on the merchant's processor.
 */
package app.dispatch5
import java.util.Collections
import bridge.SingleMaybeOperator
import combine.Combiner
import dns.LookupRequest
import dns.LookupResult
import dnsmodel.Question
import resolving.DnsQuery
import dns.RecordType
import flows.QueryCallable
import app.dispatch8.ResultMapper
import maybe.MaybeFilter
import net.AddressFamily
import reactive.Single as SingleStream
import app.rx.single.SingleFromCallable
import storage.StoredValueReader
import storage.StoredValueStep
import startup.RemoteConfigTask
import tracehooks.TraceCallback
import app.dispatch5.TracingService as Tracer
import singles.SingleOperator
import conversions.RxConversions
import app.tasks.ClientHolder
import remoteconfig.RemoteConfigClient
import amounts.OptionSummaries
import checkout.CheckoutScreen
import flows.FlowFunction
import handlers.SyncHandler
import selection.CheckoutSelectors
import stripeflow.StripePaymentAction
import sync.SyncAction
import sync.SyncTrigger
import app.cards.details.CardDetails
import billing.PaymentSource
import blocking.BlockingOps as BlockingReads
import calls.PaymentCallable
import completable.CompletableArrayOperator
import completable.CompletableOperator
import app.reactive.completable.EmptyCompletable
import flows.PaymentDependencies
import helpers.StreamChecks
import mixed.FlatMapCompletableOperator
import api.AccountInfo
import operators.CompletableBridge
import app.rx.single.SingleFromCallable as FromCallableOperator
import paymentconfig.PaymentConfigState
import app.api.AccountType as PaymentMethodType
import payments.PaymentOption
import payments.PaymentProcessor
import app.api.Handler2 as PaymentSourceKind
import reactive.Completable as CompletableStream
import reactive.Observable as ObservableStream
import singles.SingleMapper as SingleFlatMap
import app.reactive.util.StreamValues
import app.sync2.ConnectionHandler as SyncCoordinator
import app.processor.ViewModelAction as StoreAction
import java.util.Optional


// Kind branches of DispatchSupplier that no code constructs; kept verbatim, out of the build.
// (Kinds 4 and 5 map through a ResultMapper(int) whose kinds no ResultMapper of this build has.)
object DispatchSupplierUnreachedCopies {
    // kind 4
            4 -> {
                // A null request skips both queries and gives a LookupResult with all three fields
                // null.
                val param = payload as LookupRequest?
                val empty = StreamChecks.alwaysTrue
                val emptyMaybe = EmptyMaybe.instance
                // Both query sides start as empty maybes, so a missing host or HTTPS host leaves
                // its side empty and the defaults passed to toSingle below take effect.
                var instance8: MaybeStream<*> = com.bumptech.glide.d_2.o(emptyMaybe)
                var instance9: MaybeStream<*> = com.bumptech.glide.d_2.o(emptyMaybe)
                if (param != null) {
                    val element = param.host
                    val element2 = param.httpsHost
                    // Both queries use this resolver's client, transport and options.
                    val element3 = param.resolver
                    // Address records for the host, typed by the requested address family
                    if (element != null) {
                        // Only IPV4 asks for A records; any other address family asks for AAAA.
                        val instance13 = if (param.addressFamily == AddressFamily.IPV4) RecordType.A else RecordType.AAAA
                        val media2Record = element3.client
                        val readUrl = element3.transport
                        val instance15 = DnsQuery(Question(element, instance13), element3.options)
                        val callable = QueryCallable(media2Record, readUrl, instance15, 4)
                        val segment = com.bumptech.glide.d_2.q(SingleFromCallable(callable, 0))
                        val apply = GatewayFunction(param, 25)
                        val instance14 = com.bumptech.glide.d_2.o(SingleMaybeOperator(segment, apply, 1))
                        // The address answer is mapped by GatewayFunction(param, 25), then
                        // filtered with StreamChecks.alwaysTrue.
                        instance8 = com.bumptech.glide.d_2.o(MaybeFilter(instance14, empty, 1))
                    }
                    // HTTPS record for the second host
                    if (element2 != null) {
                        val client = element3.client
                        val transport = element3.transport
                        val query = DnsQuery(Question(element2, RecordType.HTTPS), element3.options)
                        val callable2 = QueryCallable(client, transport, query, 4)
                        val instance16 = com.bumptech.glide.d_2.q(SingleFromCallable(callable2, 0))
                        val instance17 = ResultMapper(1)
                        // The HTTPS answer is mapped by ResultMapper(1) instead of the
                        // GatewayFunction used for addresses.
                        val instance18 = com.bumptech.glide.d_2.o(SingleMaybeOperator(instance16, instance17, 1))
                        instance9 = com.bumptech.glide.d_2.o(MaybeFilter(instance18, empty, 1))
                    }
                    // An empty address side becomes an empty list and an empty HTTPS side an empty
                    // byte array, e.g. a host with no HTTPS host zips the address result with
                    // ByteArray(0) through Combiner(host, 8).
                    return SingleStream.zip<Any>(
                        instance8.toSingle(Collections.EMPTY_LIST),
                        instance9.toSingle(ByteArray(0)),
                        Combiner(element, 8),
                    )
                }
                return SingleStream.just<Any>(LookupResult(null, null, null))
            }
    // kind 5
            5 -> {
                val param = payload as StoredValueReader
                // The value read from the store seeds the chain; ResultMapper(2), StoredValueStep
                // 0 and StoredValueStep 1 are then applied in that order.
                val instance21 = MaybeStream.fromNullable(param.store.read())
                val instance26 = ResultMapper(2)
                val instance20 = com.bumptech.glide.d_2.o(MaybeOperator(instance21, instance26, 1))
                val apply3 = StoredValueStep(param, 0)
                val instance22 = com.bumptech.glide.d_2.o(MaybeOperator(instance20, apply3, 0))
                val apply4 = StoredValueStep(param, 1)
                return com.bumptech.glide.d_2.o(MaybeOperator(instance22, apply4, 0))
            }
    // Kinds 0 and 6 below are built only by classes that never run in this version: kind 0 by
    // ConfigFetcher's fetch branch (LibraryToggle builds it only while NotificationManager.fetchPending is
    // true, which nothing sets; nothing constructs a NotificationManager) and it hands in a MultiHolder,
    // where the branch reads a RemoteConfigTask that nothing constructs; kind 6 by PickupConfirmController.
    // kind 0
            0 -> {
                val param = payload as RemoteConfigTask
                val element = param.tracer as Tracer
                // The trace starts before the fetch is requested, so the traced span covers the
                // fetch and the three steps that follow.
                val trace = element.startTrace("remote_config_fetching")
                val component2 = param.loader as RemoteConfigLoader
                val instance1 = component2.clientHolder as ClientHolder
                val enabled = (instance1.client as RemoteConfigClient).fetch()
                // The fetch result passes through RemoteConfigStep kinds 0, 1 and 2, each wrapped
                // in a SingleOperator of kind 2, 1 and 3.
                val instance = com.bumptech.glide.d_2.q(SingleOperator(RxConversions.toSingle(enabled), RemoteConfigStep(component2, 0), 2))
                val instance2 = com.bumptech.glide.d_2.q(SingleOperator(instance, RemoteConfigStep(component2, 1), 1))
                val transform = com.bumptech.glide.d_2.q(SingleOperator(instance2, RemoteConfigStep(component2, 2), 3))
                // TraceCallback is attached last, after every RemoteConfigStep stage.
                return com.bumptech.glide.d_2.q(SingleOperator(transform, TraceCallback(trace, 4), 3))
            }
    // kind 6
            6 -> {
                val param = payload as CheckoutScreen
                val coordinator = param.paymentCoordinator
                val d11 = param.state
                val dependencies = coordinator.c as PaymentDependencies
                // Only the first payment option decides the branch; an empty options list throws
                // IndexOutOfBoundsException here.
                val j60 = ((StreamValues.currentValue(d11.paymentOptions) as List<*>)[0] as PaymentOption).type
                val complete = EmptyCompletable.instance
                // Every path other than the two processor branches below returns the empty
                // completable.
                if (j60 == PaymentMethodType.APPLE_PAY) {
                    val merchant = (BlockingReads.valueOf(d11.paymentConfig) as PaymentConfigState).merchantConfig
                    // A merchant and its processor config are both required before any payment
                    // chain is built.
                    if (merchant != null && merchant.processorConfig != null) {
                        val optional = BlockingReads.valueOf(d11.walletProvider.get() as ObservableStream) as Optional<*>
                        val optional1 = CheckoutSelectors.selectedAccount(d11)
                        // A wallet and a selected account must both be present; otherwise the
                        // empty completable is returned at the end of this block.
                        if (optional.isPresent && optional1.isPresent) {
                            val list = StreamValues.currentValue(d11.paymentOptions) as List<*>
                            val enabled3 = (optional.get() as WalletService)
                                .prepare(optional1.get() as AccountInfo, OptionSummaries.summarize(list)).paymentSource
                            val optional2 = StreamValues.currentValue(d11.selectedCard) as Optional<Any>
                            var source: PaymentSource? = null
                            // The card is null when no card is selected, and it is passed to the
                            // FlowFunction as null.
                            val card = optional2.orElse(null) as CardDetails?
                            val value2 = merchant.processorConfig.processor
                            if (value2 == PaymentProcessor.NATIVE) {
                                // With the native processor, the first source of the native Apple
                                // Pay kind is used; a null or empty list leaves source null and
                                // falls through to the empty completable.
                                val p11 = CheckoutSelectors.sourcesOfKind(d11, PaymentSourceKind.BY_NATIVE_APPLE_PAY)
                                if (p11 != null && !p11.isEmpty()) {
                                    source = p11[0] as PaymentSource
                                }
                                if (source != null) {
                                    val apiClient = dependencies.apiClient
                                    // Both processors share the first two stages, PaymentCallable
                                    // kind 0 and then FlowFunction kind 6 with the prepared source
                                    // and card; only the final completable step differs.
                                    val single = com.bumptech.glide.d_2.q(FromCallableOperator(PaymentCallable(apiClient, 0), 2))
                                    val single2 = com.bumptech.glide.d_2.q(SingleFlatMap(single, FlowFunction(coordinator, enabled3, card, 6), 0))
                                    return com.bumptech.glide.d_2.n(
                                        CompletableOperator(7, single2, FlowFunction(coordinator, source, merchant, 7)),
                                    )
                                }
                            } else if (value2 == PaymentProcessor.STRIPE) {
                                val apiClient = dependencies.apiClient
                                val single = com.bumptech.glide.d_2.q(FromCallableOperator(PaymentCallable(apiClient, 0), 2))
                                val single2 = com.bumptech.glide.d_2.q(SingleFlatMap(single, FlowFunction(coordinator, enabled3, card, 6), 0))
                                // With Stripe, no stored source is needed; StripePaymentAction
                                // takes the coordinator and merchant.
                                return com.bumptech.glide.d_2.n(
                                    CompletableOperator(7, single2, StripePaymentAction(coordinator, merchant)),
                                )
                            }
                        }
                        return com.bumptech.glide.d_2.n(complete)
                    }
                }
                // Reached when the first option is not Apple Pay, or when the merchant or its
                // processor config is missing.
                return com.bumptech.glide.d_2.n(complete)
            }
    // (file-level alias used by kind 6)
    // private typealias WalletService = wallet.WalletService
}
