// Kind branches of TaskSupplier that no code constructs (kinds 1, 2 and 5 and the else branch; kind 0, built only by
// ScoredRouteMapper, which nothing constructs); kept verbatim, out of the build.
package app.tasks

import transforms.TransformAdapter
import observables.ObservableOperator
import observables.ObservableChain
import app.message.Point2
import callbacks.LoggerCallback
import builtins.BuiltInFunctions
import singlesources.CallableSingle
import sessions.ClientCallable
import geo.TargetContext
import conversions.SingleToObservable
import analytics.session.RequestPayload
import actions.ResultAction
import api.PlaceDetailsRequest
import api.SavedPlace
import com.bumptech.glide.d_2
import completables.ActionCompletable
import dns.DnsResolver
import hosts.HostEntry
import hosts.HostAction
import hosts.HostMapper
import hosts.HostSettings
import observables.CallableObservable
import reactive.Single as SingleStream
import records.HostRecord
import app.sync.RepositoryContext
import singles.SingleMapper as SingleMapping
import app.stream.single.SingleStepOperator as SingleSideEffect
import storage.HostRepository
import storage.HostStore
import storageops.StoreCallable

/**
 * Each branch casts first, second and third to the types it needs and builds a stream from them;
 * the else branch covers every kind not listed.
 */
object TaskSupplierUnreachedCopies {
    fun get(): Any? {
        when(kind) {
            0 ->
            {
                val repository: Repository = first as Repository
                val drawerCloserTrigger: Point2 = second as Point2
                val horizontalDisplacement: Float = third as Float
                // Kind 0 observes the data source with the point and the float. It transforms each
                // item, logs through LoggerCallback and filters with passThrough, then chains each
                // item into a TaskDispatcher built from the same three values with kind 0.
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
                // peek attaches the logging callback without changing the items that flow on.
                val presence = completable.peek(
                    LoggerCallback(logger, 3)
                )
                val passThrough = BuiltInFunctions.passThrough
                val filtered = d_2.o(ObservableOperator(presence, passThrough, 1))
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
                // Kind 1 turns a client callable into a Single, then hands its value to a
                // TaskDispatcher of kind 1 that holds the client holder, the request payload and
                // the target context.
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
                val phoneNumbers = repositoryContext.placeRepository
                val details = preCondition.details
                // Details already on the SavedPlace are emitted directly and no request is sent.
                // Otherwise a details request is built from the place id, the current session
                // token and the nullable mode string.
                val single =
                    if (details != null) {
                        SingleStream.just(details)
                    } else {
                        val detailsRequest = PlaceDetailsRequest()
                        detailsRequest.placeId = preCondition.placeId
                        detailsRequest.sessionToken = phoneNumbers.sessions.store.current().token()
                        detailsRequest.mode = gson
                        val authenticationResult = phoneNumbers.remote.api.fetchDetails(detailsRequest)
                        val functionAdapter = FunctionAdapter(13)
                        d_2.q(
                            SingleMapping(
                                authenticationResult,
                                functionAdapter, 0
                            )
                        )
                    }
                // The ResultAction side effect, holding the context and the saved place, runs on
                // both paths, so cached and fetched details are treated the same way.
                val resultAction = ResultAction(9, repositoryContext, preCondition)
                val withResult = d_2.q(SingleSideEffect(single, resultAction, 0))
                return withResult
            }

            5 ->
            {
                val activityStateBinder: HostSettings = first as HostSettings
                val address: DnsResolver = second as DnsResolver
                val hostName: HostEntry = third as HostEntry
                // In direct mode, the HostAction for the resolver and host entry runs as a
                // completable. Otherwise the host store is read through a callable, each item is
                // mapped with the resolver, and settle() ends the chain.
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
            else -> {
                val message: HostRepository = first as HostRepository
                val head: HostRecord = second as HostRecord
                val continuation: DnsResolver = third as DnsResolver
                // Saving the record comes first, then each emitted item is mapped with the
                // resolver, and settle() ends the chain.
                return message.dao.save(head)
                    .flatMapItems(HostMapper(7, continuation))
                    .settle()
            }
        }
    }
}
