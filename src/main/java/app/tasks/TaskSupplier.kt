/*
 * Defers building one of four asynchronous lookups until get() is called: a reCAPTCHA token, a
 * cached DNS resolution, place details by ID, or a point resolution. The three constructor values
 * are untyped, and each kind casts them to the collaborators it expects. The caller must therefore
 * pass them in the order that kind reads them. Kinds 3, 4 and 6 layer wrappers such as
 * SingleSideEffect, SingleMapping and SingleCache around a source, each around the previous one.
 * Kind 4 also reads and writes the resolver's two caches and its pending-request map, and any
 * other kind throws IllegalArgumentException, e.g. kind 5 gives "kind 5".
 */
package app.tasks

import api.PlaceQueryOptions
import binders.MultiCallback
import caching.ExpiringCache
import com.bumptech.glide.d_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.recaptcha.RecaptchaAction
import app.checks.Checks
import common.CompletionBridge
import common.ConverterAdapter
import dns.CacheKey
import dns.CacheUpdater
import dns.DnsResolver
import dns.DnsStatusException
import events.BoundCleanup
import mapping.BoundMapper
import functions.ThrowingSupplier
import app.message.Point2
import java.util.concurrent.atomic.AtomicReference
import listeners.ResolverListener
import logging.Logger
import lookup.PointResolver
import lookup.ResolveOptions
import mappers.ResponseMappers
import placesapi.PlaceBufferConverter
import placesapi.PlacesEntry
import placescalls.PlaceLookupCall
import reactive.Single as SingleStream
import app.delegate.RecaptchaClient
import tracehooks.TraceCallback
import resolving.DnsQuery
import resolving.NameServer
import reactive.Clock as TaskScheduler
import services.GeoServices
import app.data2.NearbyPlacesSource as PlacesService
import services.RecaptchaTasksWrapper
import singles.SingleCache
import singles.SingleMapper as SingleMapping
import app.stream.single.SingleStepOperator as SingleSideEffect
import singles.SingleTermination
import support.TaskConversions
import app.data2.RecaptchaClientWrapper

class TaskSupplier(val first :Any?, val second :Any?, val third: Any?, val kind : Int
                   ) : ThrowingSupplier<Any?> {

    override fun get(): Any? {
        when(kind) {
            3 ->
            {
                val recaptchaClient: RecaptchaClient = first as RecaptchaClient
                val recaptchaClientWrapper: RecaptchaClientWrapper = second as RecaptchaClientWrapper
                val action: String = third as String
                // The trace starts as soon as get() runs, not when the result is subscribed.
                // Holding it in one AtomicReference lets both TraceCallbacks below act on this
                // same trace.
                val acquireTokenFromRecaptchaTimerMetric =
                    AtomicReference(
                        recaptchaClient.context.startTrace(
                            "recaptcha_v3_token_generation"
                        )
                    )
                // The wrapper must actually be a RecaptchaTasksWrapper, or this cast throws before
                // any token is requested.
                val tasksWrapper = recaptchaClientWrapper as RecaptchaTasksWrapper
                val recaptchaAction1: RecaptchaAction = RecaptchaAction.custom(action)
                // The action string from third becomes a custom reCAPTCHA action. executeTask is
                // called during get(), and its Task is turned into a Single through
                // TaskConversions.
                val tokenTask = tasksWrapper.tasksClient.executeTask(recaptchaAction1)
                val kotlinFlow1 = TaskConversions.toSingle(tokenTask)
                // The two callbacks differ only in their mode argument, 0 and 1, and sit in
                // separate SingleSideEffect layers. The first layer wraps the token Single and the
                // second wraps that first layer.
                val onTrace = TraceCallback(acquireTokenFromRecaptchaTimerMetric, 0)
                val traced = d_2.q(
                    SingleSideEffect(
                        kotlinFlow1,
                        onTrace, 3
                    )
                )
                val onSuccess = TraceCallback(
                    acquireTokenFromRecaptchaTimerMetric,
                    1
                )
                val completed = d_2.q(
                    SingleSideEffect(
                        traced,onSuccess,1))
                return completed
            }
            4 ->
            {
                // Kind 4 answers in a fixed order: cached response, then cached bad status, then
                // an in-flight request, and only then a new resolution. A valid cached answer
                // therefore wins over a remembered failure for the same key.
                val crashPadService: DnsResolver = first as DnsResolver
                val query: DnsQuery = second as DnsQuery
                val nameServer: NameServer = third as NameServer
                val pendingRequests = crashPadService.pendingRequests as HashMap<Any?, Any?>
                val logger = crashPadService.logger as Logger
                val hostName: String = query.hostName()
                val cacheKey = CacheKey(
                    hostName,
                    nameServer
                )
                val appleLoginViewModel = crashPadService.responseCache as ExpiringCache
                // Each cache is pruned with the current clock right before its lookup, so expiry
                // is judged at the time of this call.
                appleLoginViewModel.evictExpired(System.currentTimeMillis())
                val cachedResponse = appleLoginViewModel.entries.get(cacheKey) as List<*>?
                if (cachedResponse != null) {
                    logger.debug("Got dns response from cache for " + cacheKey.toString())
                    // A hit returns at once, without touching pendingRequests or starting a query.
                    return SingleStream.just<Any?>(cachedResponse)
                } else {
                    val loggingService = crashPadService.badStatusCache as ExpiringCache
                    loggingService.evictExpired(System.currentTimeMillis())
                    val badStatus = loggingService.entries.get(cacheKey) as DnsStatusException?
                    if (badStatus != null) {
                        logger.debug("Got dns bad status response from cache for " + cacheKey.toString())
                        // A remembered failure for the same host and name server is replayed as an
                        // error instead of querying again.
                        return SingleStream.error<Any?>(badStatus)
                    } else {
                        val we1 = pendingRequests[cacheKey] as SingleStream<*>?
                        if (we1 != null) {
                            logger.debug(
                                "Got dns request from cache for " + cacheKey.toString()
                            )
                        } else {
                            val hostName2: String = query.hostName()
                            // cacheKey2 is built from the same host and server as cacheKey, so it
                            // names the same entry in all three maps.
                            val cacheKey2 = CacheKey(hostName2, nameServer)
                            // The query runs on the resolver's work scheduler and delivers on its
                            // result scheduler.
                            val resolution =
                                query.resolve(nameServer)
                                    .subscribeOn(crashPadService.workScheduler as TaskScheduler)
                                    .observeOn(crashPadService.resultScheduler as TaskScheduler)
                            // Wrappers are layered in this order, each seeing the previous one's
                            // output: mapping through CacheUpdater, a ResolverListener side
                            // effect, ResponseMappers(19), a CacheUpdater side effect, then
                            // BoundCleanup on termination. Both CacheUpdaters and BoundCleanup are
                            // bound to cacheKey2.
                            val cacheUpdater = CacheUpdater(
                                crashPadService,
                                cacheKey2
                            )
                            val mapped = d_2.q(
                                SingleMapping(
                                    resolution,
                                    cacheUpdater,
                                    0
                                )
                            )
                            val listener = ResolverListener(
                                crashPadService,
                                5
                            )
                            val observed = d_2.q(
                                SingleSideEffect(
                                    mapped,
                                    listener,
                                    1
                                )
                            )
                            val responseMappers = ResponseMappers(19)
                            val handleSystemCrashes12 = d_2.q(
                                SingleMapping(
                                    observed,
                                    responseMappers,1)
                            )
                            val cacheUpdater2 = CacheUpdater(
                                crashPadService,
                                cacheKey2
                            )
                            val updated = d_2.q(
                                SingleSideEffect(
                                    handleSystemCrashes12,
                                    cacheUpdater2,
                                    3
                                )
                            )
                            val cleanup = BoundCleanup(
                                1,
                                crashPadService,
                                cacheKey2
                            )
                            val finished = d_2.q(
                                SingleTermination(
                                    updated,cleanup, 0
                                )
                            )
                            // The same SingleCache-wrapped object is stored as pending under
                            // cacheKey2 and returned, so callers arriving while it is pending get
                            // this exact instance.
                            val we = d_2.q(SingleCache(finished))
                            pendingRequests[cacheKey2] = we
                            return we
                        }
                        return we1
                    }
                }
            }
            6 ->
            {
                val placesService: PlacesService = first as PlacesService
                // The single ID goes into a one-element array, which is the form PlaceLookupCall
                // receives.
                val placeIds = arrayOf(second as String?)
                val length: PlaceQueryOptions = third as PlaceQueryOptions
                val apiClient = placesService.placesClient
                val internalClient = apiClient
                val placeId = placeIds[0]
                // A null or empty ID fails here through Checks.require before any call is made,
                // and each message names the failing condition.
                Checks.require("placeId == null", placeId != null)
                Checks.require("placeId is empty", !placeId!!.isEmpty())
                val lookupCall = PlaceLookupCall(PlacesEntry.api, internalClient, placeIds)
                // The lookup is executed during get(), not on subscription. Its completion is
                // relayed by CompletionBridge into source, converted through PlaceBufferConverter,
                // and exposed as a Single over source.task.
                internalClient.execute(lookupCall)
                val converter = PlaceBufferConverter()
                val adapter = ConverterAdapter(converter)
                val source = TaskCompletionSource<Any?>()
                lookupCall.addStatusListener(CompletionBridge(lookupCall, source, adapter))
                val single = TaskConversions.toSingle(source.task)
                // The result is mapped by BoundMapper, which holds the service and the query
                // options from third, and the mapped Single is then wrapped in SingleCache.
                val mapper = BoundMapper(24, placesService, length)
                val mapped = d_2.q(
                    SingleMapping(
                        single,
                        mapper, 1
                    )
                )
                return d_2.q(SingleCache(mapped))
            }
            7 ->
            {
                val nostraServices: GeoServices = first as GeoServices
                val persistLoginGuard: Point2 = second as Point2
                val loginController: ResolveOptions = third as ResolveOptions
                // Kind 7 resolves the point from second with the services' resolver, then chains a
                // MultiCallback holding the services and the options from third through thenMap.
                val isuDispatcher: PointResolver = nostraServices.resolver as PointResolver
                val isuDispatcherCallback = isuDispatcher.resolve(
                    persistLoginGuard
                )
                val fallback = MultiCallback(
                    14,
                    nostraServices, loginController
                )
                return isuDispatcherCallback.thenMap(fallback)
            }
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }
}
