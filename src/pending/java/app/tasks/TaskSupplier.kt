package app.tasks

import actions.ResultAction
import api.PlaceDetailsRequest
import api.PlaceQueryOptions
import analytics.session.RequestPayload
import api.SavedPlace
import binders.MultiCallback
import builtins.BuiltInFunctions
import caching.ExpiringCache
import callbacks.LoggerCallback
import com.bumptech.glide.d_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.recaptcha.RecaptchaAction
import app.checks.Checks
import common.CompletionBridge
import common.ConverterAdapter
import completables.ActionCompletable
import conversions.SingleToObservable
import dns.CacheKey
import dns.CacheUpdater
import dns.DnsResolver
import dns.DnsStatusException
import events.BoundCleanup
import mapping.BoundMapper
import functions.ThrowingSupplier
import app.message.Point2
import geo.TargetContext
import hosts.HostEntry
import hosts.HostAction
import hosts.HostMapper
import hosts.HostSettings
import java.util.concurrent.atomic.AtomicReference
import listeners.ResolverListener
import logging.Logger
import lookup.PointResolver
import lookup.ResolveOptions
import mappers.ResponseMappers
import observables.CallableObservable
import observables.ObservableChain
import observables.ObservableOperator
import placesapi.PlaceBufferConverter
import placesapi.PlacesEntry
import placescalls.PlaceLookupCall
import reactive.Single as SingleStream
import app.delegate.RecaptchaClient
import tracehooks.TraceCallback
import records.HostRecord
import app.sync.RepositoryContext
import resolving.DnsQuery
import resolving.NameServer
import reactive.Clock as TaskScheduler
import services.GeoServices
import app.data2.NearbyPlacesSource as PlacesService
import services.RecaptchaTasksWrapper
import sessions.ClientCallable
import singles.SingleCache
import singles.SingleMapper as SingleMapping
import app.stream.single.SingleStepOperator as SingleSideEffect
import singles.SingleTermination
import singlesources.CallableSingle
import storage.HostRepository
import storage.HostStore
import storageops.StoreCallable
import support.TaskConversions
import transforms.TransformAdapter
import app.data2.RecaptchaClientWrapper

/**
 * Each kind reads first, second and third as different concrete types, so a mismatched kind fails
 * with ClassCastException inside get(), not at construction.
 */
class TaskSupplier(val first :Any?, val second :Any?, val third: Any?, val kind : Int
                   ) : ThrowingSupplier<Any?> {

    override fun get(): Any? {
        when(kind) {
            0 ->
            {
                val repository: Repository = first as Repository
                val drawerCloserTrigger: Point2 = second as Point2
                val horizontalDisplacement: Float = third as Float
                val driveThroughUUID = repository.dataSource.api.observe(
                    drawerCloserTrigger, horizontalDisplacement
                )
                val transform = TransformAdapter(10)
                val completable = d_2.o(
                    ObservableOperator(
                        driveThroughUUID,
                        transform,
                        1
                    )
                )
                val logger = repository.logger
                val presence = completable.peek(
                    LoggerCallback(logger, 3)
                )
                val passThrough = BuiltInFunctions.passThrough
                val filtered = d_2.o(ObservableOperator(presence, passThrough, 1))
                // The dispatcher gets the same point and displacement that were passed to observe,
                // so the chained step works on the same inputs as the observed stream.
                val callableT = TaskDispatcher(repository, drawerCloserTrigger, horizontalDisplacement, 0)
                val result = d_2.o(
                    ObservableChain(
                        filtered,
                        callableT,
                        1
                    )
                )
                return result
            }

            1 ->
            {
                val clientHolder: ClientHolder = first as ClientHolder
                val request: RequestPayload = second as RequestPayload
                val targetContext: TargetContext = third as TargetContext
                val clientCallable =
                    ClientCallable(clientHolder.client, 0)
                val single = d_2.q(CallableSingle(clientCallable, 2))
                val dispatcher = TaskDispatcher(clientHolder, request, targetContext, 1)
                val observable = d_2.o(SingleToObservable(single, dispatcher, 1))
                return observable
            }

            2 ->
            {
                val repositoryContext: RepositoryContext = first as RepositoryContext
                val preCondition: SavedPlace = second as SavedPlace
                val gson: String? = third as String?
                val phoneNumbers = repositoryContext.placesRepository
                val details = preCondition.details
                // Details already held by the saved place are reused; a remote fetch happens only
                // when they are null, using the current session token and the third argument as
                // the mode.
                val single =
                    if (details != null) {
                        SingleStream.just(details)
                    } else {
                        val detailsRequest = PlaceDetailsRequest()
                        detailsRequest.placeId = preCondition.placeId
                        detailsRequest.sessionToken = phoneNumbers.sessions.store.current().token()
                        detailsRequest.mode = gson
                        val authenticationResult = phoneNumbers.remote.api.fetchDetails(detailsRequest)
                        // FunctionAdapter(13) turns a response without details into an error
                        // single rather than a null item.
                        val functionAdapter = FunctionAdapter(13)
                        d_2.q(
                            SingleMapping(
                                authenticationResult,
                                functionAdapter, 0
                            )
                        )
                    }
                // The side effect wraps the combined single, so it runs on both the stored-details
                // path and the fetched path.
                val resultAction = ResultAction(9, repositoryContext, preCondition)
                val withResult = d_2.q(SingleSideEffect(single, resultAction, 0))
                return withResult
            }

            3 ->
            {
                val recaptchaClient: RecaptchaClient = first as RecaptchaClient
                val recaptchaClientWrapper: RecaptchaClientWrapper = second as RecaptchaClientWrapper
                val action: String = third as String
                // The trace sits in one AtomicReference so that both TraceCallbacks below act on
                // the same trace object.
                val acquireTokenFromRecaptchaTimerMetric =
                    AtomicReference(
                        recaptchaClient.metrics.startTrace(
                            "recaptcha_v3_token_generation"
                        )
                    )
                val tasksWrapper = recaptchaClientWrapper as RecaptchaTasksWrapper
                val recaptchaAction1: RecaptchaAction = RecaptchaAction.custom(action)
                val tokenTask = tasksWrapper.tasksClient.executeTask(recaptchaAction1)
                val kotlinFlow1 = TaskConversions.toSingle(tokenTask)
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
                // This callback is attached after the first one, on the already traced single.
                val completed = d_2.q(
                    SingleSideEffect(
                        traced,onSuccess,1))
                return completed
            }
            4 ->
            {
                val crashPadService: DnsResolver = first as DnsResolver
                val query: DnsQuery = second as DnsQuery
                val nameServer: NameServer = third as NameServer
                // Lookup order is response cache, then cached bad status, then in-flight request.
                // A new query is built only when all three miss.
                val pendingRequests = crashPadService.pendingRequests as HashMap<Any?, Any?>
                val logger = crashPadService.logger as Logger
                val hostName: String = query.hostName()
                val cacheKey = CacheKey(
                    hostName,
                    nameServer
                )
                val appleLoginViewModel = crashPadService.responseCache as ExpiringCache
                // Expired entries are evicted before each read, so an expired answer is not
                // returned.
                appleLoginViewModel.evictExpired(System.currentTimeMillis())
                val cachedResponse = appleLoginViewModel.entries.get(cacheKey) as List<*>?
                if (cachedResponse != null) {
                    logger.debug("Got dns response from cache for " + cacheKey.toString())
                    return SingleStream.just(cachedResponse)
                } else {
                    val loggingService = crashPadService.badStatusCache as ExpiringCache
                    // The same eviction applies to cached errors, so an expired failure does not
                    // keep blocking the host.
                    loggingService.evictExpired(System.currentTimeMillis())
                    val badStatus = loggingService.entries.get(cacheKey) as DnsStatusException?
                    if (badStatus != null) {
                        logger.debug("Got dns bad status response from cache for " + cacheKey.toString())
                        // A cached DnsStatusException is replayed as an error without querying the
                        // name server again.
                        return SingleStream.error(badStatus)
                    } else {
                        // Callers asking for the same host and name server while a query is
                        // pending get the stored single instead of starting a duplicate query.
                        val we1 = pendingRequests[cacheKey] as SingleStream<*>?
                        if (we1 != null) {
                            logger.debug(
                                "Got dns request from cache for " + cacheKey.toString()
                            )
                        } else {
                            val hostName2: String = query.hostName()
                            // cacheKey2 is built from the same host name and name server as
                            // cacheKey, so it addresses the same entries.
                            val cacheKey2 = CacheKey(hostName2, nameServer)
                            // Resolution runs on the work scheduler, and results are delivered on
                            // the result scheduler.
                            val resolution =
                                query.resolve(nameServer)
                                    .runOn(crashPadService.workScheduler as TaskScheduler)
                                    .deliverOn(crashPadService.resultScheduler as TaskScheduler)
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
                            // BoundCleanup is bound to the same key and attached as the
                            // termination step of the chain.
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
                            // The chain is wrapped in SingleCache before it is stored, so later
                            // callers that hit pendingRequests receive this same instance.
                            val we = d_2.q(SingleCache(finished))
                            pendingRequests[cacheKey2] = we
                            return we
                        }
                        return we1
                    }
                }
            }
            5 ->
            {
                val activityStateBinder: HostSettings = first as HostSettings
                val address: DnsResolver = second as DnsResolver
                val hostName: HostEntry = third as HostEntry
                // Direct mode handles the entry through a HostAction completable. Otherwise every
                // stored host is mapped through HostMapper against the resolver.
                if (activityStateBinder.directMode) {
                    val cleanUpAfterCraching =
                        HostAction(address, hostName, 0)
                    val backgroundTask = ActionCompletable(cleanUpAfterCraching, 2)
                    return d_2.n(backgroundTask)
                } else {
                    val executionEngine: HostStore = activityStateBinder.hostStore
                    val executeIfDecoupied = StoreCallable(executionEngine, 0)
                    val uiFactory =
                        d_2.o(CallableObservable(executeIfDecoupied, 1))
                    val onError = uiFactory.flatMapItems(
                        HostMapper(
                            4,
                            address
                        )
                    )
                    return onError.settle()
                }
            }
            6 ->
            {
                val placesService: PlacesService = first as PlacesService
                // The id is wrapped in a one-element array because PlaceLookupCall takes an array
                // of ids.
                val placeIds = arrayOf(second as String?)
                val length: PlaceQueryOptions = third as PlaceQueryOptions
                val apiClient = placesService.apiClient
                val internalClient = apiClient.i
                val placeId = placeIds[0]
                // Null and empty ids are rejected before any call is built. If Checks.require does
                // not stop on a null id, the !! below throws NullPointerException.
                Checks.require("placeId == null", placeId != null)
                Checks.require("placeId is empty", !placeId!!.isEmpty())
                val lookupCall = PlaceLookupCall(PlacesEntry.api, internalClient, placeIds)
                internalClient.b.d(0, lookupCall)
                val converter = PlaceBufferConverter()
                val adapter = ConverterAdapter(converter)
                // The lookup's status listener completes this TaskCompletionSource, which turns
                // the callback result into a Task.
                val source = TaskCompletionSource<Any?>()
                lookupCall.addStatusListener(CompletionBridge(lookupCall, source, adapter))
                val single = TaskConversions.toSingle(source.task)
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
                val isuDispatcher: PointResolver = nostraServices.resolver as PointResolver
                val isuDispatcherCallback = isuDispatcher.resolve(
                    persistLoginGuard
                )
                // The services and options travel with the callback so the mapping step can use
                // them after the point resolves.
                val fallback = MultiCallback(
                    14,
                    nostraServices, loginController
                )
                return isuDispatcherCallback.thenMap(fallback)
            }
            else -> {
                // Every kind other than 0–7 lands here.
                val message: HostRepository = first as HostRepository
                val head: HostRecord = second as HostRecord
                val continuation: DnsResolver = third as DnsResolver
                return message.dao.save(head)
                    .flatMapItems(HostMapper(7, continuation))
                    .settle()
            }
        }
    }
}
