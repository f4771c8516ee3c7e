/*
 * Keeps one passenger order's screen current by turning the order into screen commands sent
 * through set and trigger. The init block reads collaborators that inject assigns, so inject has
 * to have run first. The constructor subscribes to session, order, promo, location, settings,
 * card, driver and vehicle streams, and hands each update to a TripCallback or MapUpdater
 * observer. refreshTripUi is the central rebuild of markers, stage, panels and the operations
 * menu, and it ends by pushing the order into stateRelay, whose derived streams emit only when
 * their selected value changes. onAction maps each user action to calls, dialogs and analytics,
 * and onFinishInternal stops the work that lives outside subscriptions.
 */
package app.order.status

import android.content.Intent
import app.action.ErrorForwarder
import app.action.ScreenConfig
import app.analytics.Analytics
import app.analytics.Timing
import action.ActionPayload as EnumActionEvent
import app.action.ActionEvent as ScreenAction
import app.browser.TripRequest
import app.cards.CardsModule
import app.checks.Checks
import app.collections.ListUtils
import app.component.TripComponent
import app.component.ServiceComponent
import appcontext.AppContextHolder
import remoteconfig.RemoteSettings as RemoteConfig
import app.dispatch9.TransitionFactory as CouponDialog
import app.dialogs.DialogResultMapper
import app.dispatch9.CustomerScreenNavigatorAlt as DialogTracker
import app.dispatch9.SlideFadeFactory as OptionsDialog
import app.dispatch9.EnterExitFactory as OrderDialog
import app.dispatch9.StringTransitionFactory as SosDialog
import app.dispatch9.TransitionHost as TripDialogs
import navigation.ObservableFactory as DialogPresenter
import app.event.TripAction
import app.event.TripActionEvent
import app.eventparams.TimingParam
import app.factory.SubjectFactory
import results.ResultFilter
import app.format.ValueFormatter
import app.functions.OrderSelector
import app.message.Location2 as GeoLocation
import app.helpers.GeoConverter
import app.helpers.OrderChecks
import app.helpers.TripOperation
import app.icons.VehicleIconResolver
import app.inject.ProviderSupplier as LazyProvider
import app.launch.ActivityLauncher
import app.linkrequest.ShareLinkRequest
import app.links.ShareLinkStorage
import app.linksource.ShareLinkSource
import app.sync.LocationProvider as LocationUpdates
import app.map.TripMap
import app.map.labels.MarkerLabel
import app.map.markers.MapMarker
import app.map.markers.WaypointMarker
import app.keys2.MarkerVisibility
import mapobjects.MapObject
import app.mapupdates.MapUpdater
import app.api.AccountType
import app.model.CustomerSettings
import app.model.DriverPosition
import app.model.CustomerSettings as RegionSettings
import app.api.OrderDetails as TripRoute
import app.api.TripState
import app.order2.PassengerOrder
import app.orderstate.OrderScreen
import app.orderstate.NavigationAction
import app.params.AmountParam
import app.params.StringParam
import app.payment.PaymentOptionsMapper
import app.phone.PhoneCaller
import app.promo.PromoModule
import app.promo.module.ScopeModule
import app.promo.scope.PromoScope
import app.promo.scope.ShareScope
import app.repos.CardRepository
import app.repos.OrderStoreRef
import app.routing.RoutePlanner
import app.completable.CompletableOp as CompletableChain
import app.rx.completable.CompletablePeek
import completables.ActionCompletable as CompletableSource
import app.rx.completable.CompleteSignal
import x50.Disposable as CallbackSubscription
import reactive.Completable as CompletableTask
import reactive.ActivityObservable as EventStream
import app.functional.Callbacks
import maybe.MaybeFilter
import reactive.maybe.MaybeFromCallable
import x50.Disposable as MaybeSubscriber
import app.rx.maybe.TipsUseCase
import streams.FlatMappedStream as MaybeFlatMap
import observers.CallbackObserver
import app.rx.observers.ConsumerObserver
import app.rx.single.SingleFromCallable
import app.singles.SinglePeek
import app.singles.SingleTransform
import app.reactive.stream.StreamOperator
import j60.h0_2 as StreamTransform
import subjects.ValueSubject as OrderSubject
import subjects.ValueSubject as StateSubject
import app.selectors.StateSelector
import fw.AddressFormatter
import app.services.SyncManager
import app.services.TipPresets
import app.session.SessionScope
import app.settings.SettingsProvider
import app.settings.store.SettingsRepository
import app.share.ShareLinkProvider
import app.sos.SosContacts
import app.api.states.TripStates
import app.store.OrderStore
import app.sync.OrderUpdatesModule
import app.syncjobs.SyncJob
import app.tasks.ComponentHolder
import app.tips.TipsRepository
import app.tracking.TripTracker
import app.transition.TransitionType
import app.trip.model.CustomerTripStage
import app.trip.model.TripPresenter
import app.ui.model.OrderSummary
import app.ui.model.TipsInfo
import app.ui.model.TripCommand
import app.ui.model.TripScreenCommand
import app.updates.TripUpdates
import app.util.AppUtils
import app.vehicle.VehicleIcon
import com.bumptech.glide.d_2
import com.google.android.material.datepicker.i_2
import com.google.firebase.messaging.h_2
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.application.PassengerApp
import java.util.Optional

/**
 * Screen of an ongoing trip: keeps the map, the driver and waypoint info, tips,
 * SOS contacts and the trip operations menu in sync with the order.
 */
class TripFragment(componentHolder: ComponentHolder, order: PassengerOrder) : OrderScreen(componentHolder) {
    lateinit var shareLinkProvider: ShareLinkProvider
    lateinit var couponSource: i_2
    lateinit var tipsUseCase: TipsUseCase
    lateinit var paymentCardSource: CardsModule
    lateinit var orderUpdates: OrderUpdatesModule
    lateinit var tipPresets: TipPresets
    lateinit var tripDialogs: TripDialogs
    lateinit var routePlanner: RoutePlanner
    lateinit var syncManager: SyncManager
    lateinit var settingsProvider: SettingsProvider
    lateinit var tripUpdates: TripUpdates
    lateinit var promoModule: PromoModule
    lateinit var shareModule: PromoModule
    lateinit var locationSource: i_2
    /**
     * Set to true by the tips-change action and cleared when an amount is submitted;
     * updateTipsInfo passes it along inside TipsInfo.
     */
    var tipsChanged: Boolean = false
    /**
     * Cleared by refreshTripUi when the order has no linked order id; while it is non-null,
     * updateTripOperations offers CHANGE_COUPON with it instead of USE_COUPON.
     */
    var appliedCoupon: TripRequest? = null
    /**
     * Handle of the coupon lookup started in refreshTripUi. While it exists and is not disposed,
     * updateTripOperations leaves the coupon entry out of the menu. It is kept outside
     * subscriptions, so refreshTripUi and onFinishInternal dispose it themselves.
     */
    var couponSubscription: MaybeSubscriber? = null
    /**
     * Handle of the latest tip update; a new submission disposes the previous one before starting,
     * and onFinishInternal disposes it as well.
     */
    var tipsSubscription: CallbackSubscription? = null
    /**
     * Base time for the transfer countdown in updateEtaTimer; while it is null, a transferring
     * trip gets a stopped timer.
     */
    var lastTimestamp: Long? = null
    /**
     * Route captured by the recreate-order action just before the screen finishes; it is exposed
     * as a plain Java field.
     */
    @JvmField var recreatedOrder: TripRoute? = null
    /**
     * Receives the order at the end of every refreshTripUi; the constructor derives two
     * deduplicated streams from it, so their observers run only when the selected part of the
     * order changes.
     */
    val stateRelay: StateSubject = StateSubject.create()
    /**
     * Posted to the services handler once the trip has started; its scheduled flag keeps
     * refreshTripUi from posting it twice and tells onFinishInternal whether to remove it.
     */
    val pollRunnable: OrderStatusListener = OrderStatusListener(this)
    /**
     * Every update method reads the order from here when it runs, rather than keeping copies of
     * its fields.
     */
    var trip: PassengerOrder
    val tripTracker: TripTracker
    val tripMap: TripMap
    /**
     * Countdown for arrival or transfer; only updateEtaTimer sets its target or stops it here.
     */
    val etaTimer: CountdownTimer
    val phoneCaller: PhoneCaller
    /**
     * After each updateSosButton it holds up to two numbers, with the company's number first; the
     * SOS action reads them by position.
     */
    val sosContacts: SosContacts

    /**
     * This body reads syncManager, tripUpdates, promoModule, locationSource, settingsProvider,
     * paymentCardSource and orderUpdates, which are lateinit; reading any of them before inject
     * assigns it throws.
     */
    init {
        trip = order
        val locator = services
        tripTracker = TripTracker(componentHolder, this)
        tripMap = TripMap(trip, locator.handler)
        // The marker style comes from the map section of the services config, and it is set before
        // the first refresh draws anything.
        tripMap.markerStyle = locator.config.map.markerStyle()
        etaTimer = CountdownTimer(this, locator.handler, 0)
        phoneCaller = (locator.appComponent.serviceComponent as ServiceComponent).messenger
        sosContacts = SosContacts(3, 0.toByte())
        argumentFactory = ScreenConfig(4)
        setHeader(trip.header())
        val screenListeners = listeners
        screenListeners.add(tripMap)
        screenListeners.add(TripListener(this, 0))
        services.registerListener(tripTracker.listener())
        val session = session()
        // A sync job on the sync service's client is subscribed once here; its handle joins the
        // observers in subscriptions below.
        val syncClient = syncManager.service.client
        val syncJob = SyncJob(syncClient, 1)
        val syncSubscription = d_2.n(CompletableSource(syncJob, 2)).subscribe()
        val sessionChanges = session.changes
        // Session changes pass through two OrderSelector stages before the session observer sees
        // them.
        val sessionSelected: EventStream = d_2.p(StreamOperator(sessionChanges, OrderSelector(9), 5))
        val sessionUpdates: EventStream = d_2.p(StreamTransform(sessionSelected, OrderSelector(10), 3))
        val onError = Callbacks.ON_ERROR
        val sessionObserver = ConsumerObserver(TripCallback(this, 1), onError)
        sessionUpdates.subscribe(sessionObserver)
        val orderChanges = tripUpdates.orderChanges()
        val orderObserver = ConsumerObserver(TripCallback(this, 5), onError)
        orderChanges.subscribe(orderObserver)
        // Promo updates come from the session scope of the PromoScope that inject wraps in a
        // ScopeModule, so these casts match only that wiring.
        val promoUpdates = ((promoModule.module as ScopeModule).scope as PromoScope).sessionScope.core.updates
        val promoFiltered: EventStream = d_2.p(StreamTransform(promoUpdates, StateSelector(10), 3))
        val promoMapped: EventStream = d_2.p(StreamOperator(promoFiltered, TripCallback(this, 6), 5))
        val promoObserver = ConsumerObserver(TripCallback(this, 8), onError)
        promoMapped.subscribe(promoObserver)
        // Location updates go straight to a MapUpdater on the trip map and do not pass through the
        // screen's callbacks.
        val locationChanges = (locationSource.b as LocationUpdates).updates()
        val locationObserver = ConsumerObserver(MapUpdater(tripMap, 6), onError)
        locationChanges.subscribe(locationObserver)
        val settingsChanges = ((settingsProvider.source as SettingsProvider).source as SettingsRepository).store.state.changes
        val settingsObserver = ConsumerObserver(TripCallback(this, 9), onError)
        settingsChanges.subscribe(settingsObserver)
        val cardStore = (paymentCardSource.repository as CardRepository).store
        // Card additions and removals are merged, so a single observer reacts to both.
        val cardChanges = EventStream.merge(cardStore.added, cardStore.removed)
        val cardObserver = ConsumerObserver(TripCallback(this, 10), onError)
        cardChanges.subscribe(cardObserver)
        val updatesModule = orderUpdates
        // computeIfAbsent keeps one subject per order id in the shared store: the first lookup for
        // an id creates it through SubjectFactory, and later lookups for the same id reuse that
        // subject.
        val orderId = trip.details().id
        val orderSubject = ((updatesModule.storeRef as OrderStoreRef).storeProvider.get() as OrderStore)
            .subjectsByOrder.computeIfAbsent(orderId, SubjectFactory(6)) as OrderSubject
        val orderSubjectObserver = ConsumerObserver(TripCallback(this, 11), onError)
        orderSubject.subscribe(orderSubjectObserver)
        // driverUpdates is called twice, giving two separate chains: this one drops repeats by a
        // StateSelector key, while the chain below passes every mapped update through.
        val driverUpdates = (tripUpdates.wrapper as ServiceWrapper).driverUpdates()
        val driverMapped: EventStream = d_2.p(StreamOperator(driverUpdates, TripCallback(this, 7), 5))
        val driverSelected: EventStream = d_2.p(StreamOperator(driverMapped, StateSelector(11), 5))
            .deduplicatedBy(StateSelector(12))
        val driverObserver = ConsumerObserver(TripCallback(this, 19), onError)
        driverSelected.subscribe(driverObserver)
        val driverStateUpdates = (tripUpdates.wrapper as ServiceWrapper).driverUpdates()
        val driverStateMapped: EventStream = d_2.p(StreamOperator(driverStateUpdates, TripCallback(this, 20), 5))
        val driverStateObserver = ConsumerObserver(TripCallback(this, 21), onError)
        driverStateMapped.subscribe(driverStateObserver)
        val vehicleUpdates = (tripUpdates.wrapper as ServiceWrapper).vehicleUpdates()
        val vehicleMapped: EventStream = d_2.p(StreamOperator(vehicleUpdates, TripCallback(this, 22), 5))
        val vehicleObserver = ConsumerObserver(TripCallback(this, 23), onError)
        vehicleMapped.subscribe(vehicleObserver)
        // First chain on stateRelay: it selects a value, drops repeats and flat-maps each new
        // value through a callback before the observer sees it.
        val stateChanges: EventStream = d_2.p(StreamOperator(stateRelay, StateSelector(13), 5))
            .deduplicated()
            .flatMap(TripCallback(this, 0), Int.MAX_VALUE)
        val stateObserver = ConsumerObserver(TripCallback(this, 2), onError)
        stateChanges.subscribe(stateObserver)
        // Second chain on stateRelay: it drops repeats of a different selection, then filters and
        // maps again before the stage observer.
        val stageChanges: EventStream = d_2.p(StreamOperator(stateRelay, StateSelector(8), 5)).deduplicated()
        val stageFiltered: EventStream = d_2.p(StreamTransform(stageChanges, TripCallback(this, 3), 2))
        val stageMapped: EventStream = d_2.p(StreamOperator(stageFiltered, StateSelector(9), 5))
        val stageObserver = ConsumerObserver(TripCallback(this, 4), onError)
        stageMapped.subscribe(stageObserver)
        // couponSubscription and tipsSubscription are not in this set; onFinishInternal disposes
        // them on its own.
        subscriptions.addAll(
            syncSubscription,
            sessionObserver,
            orderObserver,
            promoObserver,
            locationObserver,
            settingsObserver,
            cardObserver,
            orderSubjectObserver,
            driverObserver,
            driverStateObserver,
            vehicleObserver,
            stateObserver,
            stageObserver
        )
        // Draws the order passed to the constructor once, so the screen is filled even if no
        // stream emits.
        refreshTripUi()
        updateTipsInfo()
        // The add-card hint shows only when no card is stored and the order pays by card; with at
        // least one card stored, it is false without checking the payment method.
        val showAddCardInfo = if ((paymentCardSource.repository as CardRepository).store.cards.values.isEmpty()) {
            OrderChecks.isCardPayment(trip.paymentMethod())
        } else {
            false
        }
        set(TripScreenCommand.SHOW_ADD_CARD_INFO, showAddCardInfo)
        updateSosButton()
    }

    // The graph gives the trip screen its parts through a trip component over its AppComponent2.
    override fun bindDetails(component: app.di.AppComponent2) = inject(app.component.TripScreenComponent(component, host))

    /**
     * Builds the presenter and every lateinit collaborator from the trip component, running
     * Checks.requireProvided on the logger, handler, formatter, remote config and dialogs before
     * using them. The share link provider and the promo and share modules each fetch a
     * SessionScope from scopeProvider on their own and wrap it in their own ShareScope or
     * PromoScope. Tips go through a TipsRepository inside a ServiceWrapper inside TipsUseCase, and
     * onAction unwraps them in that order.
     */
    override fun inject(component: TripComponent) {
        val app = component.app
        val logger = app.logger()
        Checks.requireProvided(logger)
        val handler = app.mainHandler()
        Checks.requireProvided(handler)
        val formatter = app.formatterProvider.get() as ValueFormatter
        Checks.requireProvided(formatter)
        val tripPresenter = TripPresenter(logger, handler, formatter)
        tripPresenter.addressFormatter = component.addressFormatterProvider.get() as AddressFormatter
        presenter = tripPresenter
        val dataModule = component.dataModule
        val shareStorage = (dataModule.shareStorageProvider as LazyProvider).get() as ShareLinkStorage
        val shareScopeSource = (dataModule.scopeProvider as LazyProvider).get() as SessionScope
        val shareScope = ShareScope(shareScopeSource)
        val shareSource = ShareLinkSource(24, shareStorage, shareScope)
        shareLinkProvider = ShareLinkProvider(shareSource, 19)
        couponSource = component.couponSource()
        val sessionScope = component.sessionScopeProvider.get() as SessionScope
        val remoteConfig = component.app.remoteConfigProvider.get() as RemoteConfig
        Checks.requireProvided(remoteConfig)
        val tipsRepository = TipsRepository(sessionScope, remoteConfig)
        val tipsWrapper = ServiceWrapper(tipsRepository, 18)
        tipsUseCase = TipsUseCase(tipsWrapper, 10)
        val paymentModule = component.paymentModule
        paymentCardSource = paymentModule.cardsModule()
        orderUpdates = paymentModule.orderUpdatesModule()
        tipPresets = component.tipPresets()
        val dialogs = component.dialogsModule.tripDialogs()
        Checks.requireProvided(dialogs)
        tripDialogs = dialogs
        routePlanner = dataModule.routePlanner()
        syncManager = component.syncManager()
        settingsProvider = component.settingsProvider()
        tripUpdates = component.tripUpdates()
        val promoScopeSource = (dataModule.scopeProvider as LazyProvider).get() as SessionScope
        val promoScope = PromoScope(promoScopeSource)
        val promoScopeModule = ScopeModule(promoScope)
        promoModule = PromoModule(promoScopeModule)
        val shareModuleSource = (dataModule.scopeProvider as LazyProvider).get() as SessionScope
        val shareModuleScope = ShareScope(shareModuleSource)
        val shareScopeModule = ScopeModule(shareModuleScope)
        shareModule = PromoModule(shareScopeModule)
        locationSource = component.locationSource()
    }

    /**
     * Shows the order dialog for a result and passes on only results accepted by ResultFilter to a
     * callback. Errors go to the screen's errorHandler, and the subscription joins subscriptions.
     * It is called by the confirm action and, once the driver has arrived, directly by the cancel
     * operation.
     */
    fun confirmCancellation() {
        val dialogs = tripDialogs
        val order = trip
        val dialog = OrderDialog(dialogs, order, 10)
        val tracker = DialogTracker(dialogs, 7)
        val result = (dialogs.factory as DialogPresenter).showForResult(this, dialog, tracker)
        val filter = ResultFilter(28)
        val filtered = d_2.o(MaybeFilter(result, filter, 1))
        val handler = errorHandler
        subscriptions.addAll(
            filtered.subscribe(TripCallback(this, 16), ErrorForwarder(handler, 2), Callbacks.NO_ACTION)
        )
    }

    /**
     * Rebuilds the SOS list from scratch, so numbers from earlier calls never pile up. The company
     * phone goes first, then the region phone. With both present the list is [company, region] and
     * the button shows; with neither, the list is empty and the button hides.
     */
    fun updateSosButton() {
        val company = trip.customer
        val settings: RegionSettings = settingsProvider.settings() as CustomerSettings
        val contacts = sosContacts
        val numbers = contacts.numbers
        numbers.clear()
        if (company != null) {
            val companyPhone = company.sosPhone
            if (companyPhone != null) {
                numbers.add(companyPhone)
            }
        }
        val regionPhone = settings.sosPhone
        if (regionPhone != null) {
            numbers.add(regionPhone)
        }
        val hasContacts = !contacts.numbers.isEmpty()
        set(TripScreenCommand.SHOW_SOS_BUTTON, hasContacts)
    }

    fun refreshTripUi() {
        // A missing driver or position yields a null location, which is still handed to the
        // marker.
        val driverLocation: GeoLocation? = (trip.driverInfo?.position as DriverPosition?)?.location
        val map = tripMap
        map.driverLocation = driverLocation
        val driverMarker = map.driverMarker
        driverMarker.setPosition(driverLocation)
        // The marker is made visible only the first time; after that, refreshes only move it.
        if (!driverMarker.shown) {
            driverMarker.shown = true
            val handle = driverMarker.handle
            if (handle != null) {
                (handle.mapObject as MapObject).setVisible(true)
            }
        }
        map.refresh(true)
        // The icon changes only when a vehicle type is known; otherwise the previous icon stays.
        val vehicleType = trip.driverInfo?.driver()?.vehicle?.type
        if (vehicleType != null) {
            val iconRes = VehicleIconResolver.resolve(vehicleType)
            map.driverMarker.setIcon(VehicleIcon(iconRes))
        }
        updateTripStage()
        val route = trip.details().route
        val waypoints = route?.waypoints
        val countedRoute = trip.details().route
        // Index of the last waypoint: a route with three waypoints gives 2, and a missing route
        // gives -1.
        val lastIndex = (if (countedRoute == null) 0 else countedRoute.waypointCount()) - 1
        val startedAt = trip.toTimestamp(trip.findAssignment(TripState.STARTED, false))
        set(TripScreenCommand.SET_WAYPOINTS_INFO, OrderSummary(waypoints, lastIndex, startedAt))
        val driverInfo = trip.driverInfo
        set(TripScreenCommand.SET_DRIVER_INFO, driverInfo)
        // Calls need a driver with a valid phone; messages are also enabled when the order details
        // allow chat, even without a phone.
        val callsEnabled = driverInfo != null && OrderChecks.isValidPhone(driverInfo.phone())
        set(TripScreenCommand.ENABLE_CALLS, callsEnabled)
        val details = trip.details()
        val messagesEnabled = details != null && details.chatEnabled ||
            driverInfo != null && OrderChecks.isValidPhone(driverInfo.phone())
        set(TripScreenCommand.ENABLE_MESSAGES, messagesEnabled)
        val company = trip.customer
        set(TripScreenCommand.SET_COMPANY_NAME, company?.name)
        val couponOrder = trip
        // The previous lookup is disposed first, so a result for an earlier coupon id can't
        // arrive after a newer one.
        AppUtils.dispose(couponSubscription)
        val linkedOrderId = couponOrder.linkedOrderId()
        // Without a coupon id on the order, any applied coupon is dropped and the operations menu is
        // rebuilt.
        if (linkedOrderId == null) {
            // The menu is rebuilt here only when a coupon was actually dropped.
            if (appliedCoupon != null) {
                appliedCoupon = null
                updateTripOperations()
            }
        } else {
            // The handle is kept so that updateTripOperations hides the coupon entry while this
            // lookup is live.
            couponSubscription = couponSource.L(linkedOrderId)
                .subscribe(TripCallback(this, 17), Callbacks.ON_ERROR)
        }
        // Rebuilt in both branches, so the menu reflects the lookup that has just started.
        updateTripOperations()
        val order = trip
        map.order = order
        val viewModel = map.viewModel
        val markers = map.waypointMarkers
        if (order.orderStatus == TripState.TRANSFERRING) {
            // While transferring, the route line is cleared before the waypoint markers are
            // redrawn.
            map.showRoute(null)
        }
        // Old waypoint markers are removed and the selection is reset before new ones are added,
        // so repeated refreshes never stack duplicates.
        for (marker in markers) {
            (marker as MapMarker).remove()
        }
        markers.clear()
        map.selectedIndex = -1
        // Outside a transfer, only the pickup gets a marker, and it carries no label.
        if (order.orderStatus != TripState.TRANSFERRING) {
            val pickupLocation = order.firstLocation?.location
            if (pickupLocation != null) {
                val point = GeoConverter.toPoint(pickupLocation)
                val marker: MapMarker = WaypointMarker("PICKUP_WAYPOINT", point, 0)
                markers.add(marker)
                marker.setLabel(null)
                if (!marker.shown) {
                    marker.shown = true
                    val handle = marker.handle
                    if (handle != null) {
                        (handle.mapObject as MapObject).setVisible(true)
                    }
                }
                map.addMarker(marker)
            }
        } else {
            val locations = order.routeLocations()
            if (locations != null) {
                val size = locations.size
                // The pickup has already been passed while transferring, so it is skipped.
                for (index in 1 until size) {
                    val location = locations[index] as GeoLocation?
                    if (location != null) {
                        // Type follows position. With four locations, indexes 1 and 2 become
                        // STOP_WAYPOINT labelled "1" and "2", and index 3 becomes
                        // DROPOFF_WAYPOINT. With three locations, index 1 is STOP_WAYPOINT_SINGLE
                        // labelled "1", and index 2 is the drop-off.
                        val type = if (index == 0) {
                            "PICKUP_WAYPOINT"
                        } else if (index == size - 1) {
                            "DROPOFF_WAYPOINT"
                        } else if (index == 1 && size == 3) {
                            "STOP_WAYPOINT_SINGLE"
                        } else {
                            "STOP_WAYPOINT"
                        }
                        // Only intermediate stops carry a number label; the drop-off has none.
                        val label: MarkerLabel?
                        if (index != 0 && index != size - 1) {
                            label = MarkerLabel(index.toString())
                        } else {
                            label = null
                        }
                        val point = GeoConverter.toPoint(location)
                        val marker: MapMarker = WaypointMarker(type, point, 0)
                        markers.add(marker)
                        marker.setLabel(label)
                        if (!marker.shown) {
                            marker.shown = true
                            val handle = marker.handle
                            if (handle != null) {
                                (handle.mapObject as MapObject).setVisible(true)
                            }
                        }
                        map.addMarker(marker)
                    }
                }
            }
        }
        // Bounds are fitted only after every marker is in place, then the map redraws.
        map.fitBounds()
        map.refresh(true)
        val currentState = order.orderStatus
        val searching = TripStates.SEARCHING.contains(currentState)
        val searchFinished = !searching
        viewModel.searchFinishedState.post(searchFinished)
        // Visibility is posted only when the searching flag actually flips: INVISIBLE while
        // searching, otherwise whatever the map mode maps to.
        if (map.searchFinished != searchFinished) {
            map.searchFinished = searchFinished
            val mode = map.mode
            val visibility = if (!searching) map.visibilityFor(mode) else MarkerVisibility.INVISIBLE
            viewModel.visibility.post(visibility)
        }
        // Fed after the map and panels are updated; the two chains built in the constructor react
        // to it.
        stateRelay.onNext(trip)
        updateEtaTimer()
        // A started trip gets one status poll, due at the estimated arrival plus the configured
        // offset.
        if (trip.orderStatus == TripState.STARTED) {
            val listener = pollRunnable
            if (!listener.scheduled) {
                val arrivalTime = trip.estimatedArrival
                val pollOrder = trip
                // The offset is empty when the settings or their poll settings are missing; then
                // no poll is posted.
                val offset = Optional.ofNullable(
                    if (pollOrder.details().settings?.pollSettings == null) null
                    else pollOrder.details().settings?.pollSettings?.offsetMillis
                )
                if (arrivalTime != null && offset.isPresent) {
                    // Example: arrival 600000 ms from now with a 30000 ms offset gives a 630000 ms
                    // delay. An arrival 60000 ms in the past gives -30000, which the Android
                    // handler treats as due at once.
                    val remaining = arrivalTime - System.currentTimeMillis()
                    val delay = (offset.get() as Long) + remaining
                    // The flag is set before posting, so a refresh that runs meanwhile skips
                    // scheduling.
                    listener.scheduled = true
                    services.handler.postDelayed(listener, delay)
                }
            }
        }
    }

    /**
     * Maps the order status to a stage, checked in order. Searching states give SEARCH,
     * CANCELLED_SEARCH_EXCEEDED gives CANCELLED and ARRIVED gives ARRIVED. In-progress states give
     * STARTED, or COMPLETING_PREVIOUS_ORDER while a previous order with an id is not completed.
     * Transfer states give TRANSFERRING, and REVIEW_SUMMARY maps to itself. Any other status sends
     * no stage command.
     */
    fun updateTripStage() {
        val state = trip.orderStatus
        val searching = TripStates.SEARCHING.contains(state)
        val searchStage = CustomerTripStage.SEARCH
        val stage: CustomerTripStage? = if (searching) {
            searchStage
        } else if (state == TripState.CANCELLED_SEARCH_EXCEEDED) {
            CustomerTripStage.CANCELLED
        } else if (state == TripState.ARRIVED) {
            CustomerTripStage.ARRIVED
        } else if (TripStates.IN_PROGRESS.contains(state)) {
            val previousOrder = trip.details().previousOrder
            if (previousOrder != null && previousOrder.orderId != null && !previousOrder.completed) {
                CustomerTripStage.COMPLETING_PREVIOUS_ORDER
            } else {
                CustomerTripStage.STARTED
            }
        } else if (TripStates.TRANSFER.contains(state)) {
            CustomerTripStage.TRANSFERRING
        } else if (state == TripState.REVIEW_SUMMARY) {
            CustomerTripStage.REVIEW_SUMMARY
        } else {
            null
        }
        if (stage != null) {
            set(TripScreenCommand.SET_TRIP_STATE, stage)
        }
        val map = tripMap
        // The pickup marker is shown only in the search stage, at the first waypoint; a route with
        // no waypoints gives it a null location.
        if (stage == searchStage) {
            val route = trip.details().route
            val pickupLocation = (if (route != null && route.waypointCount() > 0) route.waypointAt(0) else null)?.location
            val pickupMarker = map.pickupMarker
            pickupMarker.location = pickupLocation
            if (!pickupMarker.shown) {
                pickupMarker.shown = true
                // The location is set on every call, but refresh runs only when the shown flag
                // flips.
                pickupMarker.refresh()
            }
        } else {
            val pickupMarker = map.pickupMarker
            if (pickupMarker.shown) {
                pickupMarker.shown = false
                pickupMarker.refresh()
            }
        }
    }

    /**
     * Aims the countdown at the estimated arrival while started, and at lastTimestamp plus the
     * transfer assignment time while transferring. Any other case stops it. Stopping removes the
     * pending tick, sets mode 0 and clears the time, then calls updateCountdown so the timer
     * redraws without a target.
     */
    fun updateEtaTimer() {
        val state = trip.orderStatus
        val timer = etaTimer
        if (state == TripState.STARTED) {
            timer.setTargetTime(trip.estimatedArrival)
            return
        }
        if (state == TripState.ARRIVED) {
            if (timer.scheduled) {
                timer.handler.removeCallbacks(timer.tickTask)
                timer.scheduled = false
            }
            timer.mode = 0
            timer.time = null
            timer.updateCountdown()
            return
        }
        if (state == TripState.TRANSFERRING) {
            if (lastTimestamp != null) {
                val order = trip
                // Example: a lastTimestamp of 1000 and a transfer time of 500 give a target time
                // of 1500.
                val transferTime: Long = order.toTimestamp(order.findAssignment(TripState.TRANSFERRING, true))
                timer.setTargetTime(lastTimestamp!! + transferTime)
                return
            }
            if (timer.scheduled) {
                timer.handler.removeCallbacks(timer.tickTask)
                timer.scheduled = false
            }
            timer.mode = 0
            timer.time = null
            timer.updateCountdown()
            return
        }
        if (timer.scheduled) {
            timer.handler.removeCallbacks(timer.tickTask)
            timer.scheduled = false
        }
        timer.mode = 0
        timer.time = null
        timer.updateCountdown()
    }

    fun updateTipsInfo() {
        val settings = trip.details().settings
        val route = trip.details().route
        val cardTipsAvailable: Boolean
        // Card tips need tips enabled in the settings, a route whose allowed payment types include
        // CREDIT_CARD, and at least one stored card; null allowed types count as an empty list,
        // giving false.
        if (settings != null && settings.tipsEnabled && route != null) {
            val allowedTypes = route.allowedPaymentTypes
            cardTipsAvailable = ListUtils.asCollection(allowedTypes ?: ArrayList<Any>()).contains(AccountType.CREDIT_CARD) &&
                !(paymentCardSource.repository as CardRepository).store.cards.values.isEmpty()
        } else {
            cardTipsAvailable = false
        }
        // The current amount and the edit flag travel together, so the panel knows whether an edit
        // is open.
        val amount = trip.tipAmount()
        val presets = TipPresets.presets
        val changed = tipsChanged
        set(TripScreenCommand.SET_TIPS_INFO, TipsInfo(cardTipsAvailable, amount, presets, changed))
    }

    /**
     * Builds the menu in a fixed order: the coupon entry if offered, then share, trip details and,
     * last, cancel.
     */
    fun updateTripOperations() {
        val operations = ArrayList<TripOperation>()
        val subscription = couponSubscription
        // The coupon entry is left out while a lookup is live or when the route's payment types
        // include CORPORATE_ACCOUNT.
        if (subscription == null || subscription.isDisposed()) {
            val paymentTypes = trip.details().route?.paymentTypes
            if (!(paymentTypes ?: ArrayList<Any>()).contains(AccountType.CORPORATE_ACCOUNT)) {
                val coupon = appliedCoupon
                val command = if (coupon != null) TripCommand.CHANGE_COUPON else TripCommand.USE_COUPON
                operations.add(TripOperation(command, coupon))
            }
        }
        operations.add(TripOperation(TripCommand.SHARE_ORDER, null))
        operations.add(TripOperation(TripCommand.SHOW_TRIP_DETAILS, null))
        val state = trip.orderStatus
        // Cancel appears only for in-progress states.
        if (TripStates.IN_PROGRESS.contains(state)) {
            operations.add(TripOperation(TripCommand.CANCEL_TRIP, null))
        }
        set(TripScreenCommand.SHOW_TRIP_OPERATIONS, operations)
    }

    /**
     * Casts the action to TripActionEvent and branches on the TripAction ordinal, so reordering
     * those enum constants changes which branch runs. The payload type depends on the branch: a
     * Double for a tip amount and a TripCommand for a menu entry. A payload of another type throws
     * ClassCastException at the cast.
     */
    override fun onAction(action: ScreenAction) {
        val onError = Callbacks.ON_ERROR
        val event: EnumActionEvent = action as TripActionEvent
        val type = event.type
        val payload = event.payload
        val ordinal = (type as TripAction).ordinal
        val cancelConfirmation = TripScreenCommand.SHOW_CANCELLATION_CONFIRMATION
        val caller = phoneCaller
        when (ordinal) {
            // The analytics event is logged even when the phone is invalid and no call is made.
            0 -> {
                Analytics.track("Order_Call")
                val phone = trip.driverInfo.phone()
                if (OrderChecks.isValidPhone(phone)) {
                    caller.call(phone)
                }
            }
            // Opens chat when the order details enable it; otherwise it sends an SMS to the
            // driver's number in international format. A number that fails to parse sends nothing,
            // and a missing international form only logs a warning.
            1 -> {
                val details = trip.details()
                if (details != null && details.chatEnabled) {
                    Analytics.track("Chat_IconTap")
                    val dialogs = tripDialogs
                    val order = trip
                    subscriptions.add(
                        dialogs.request(this, OrderDialog(dialogs, order, 6), DialogTracker(dialogs, 4)).subscribe()
                    )
                    return
                }
                Analytics.track("Order_SMS")
                val number = caller.parse(trip.driverInfo.phone())
                if (number != null) {
                    val internationalNumber = number.internationalFormat()
                    if (internationalNumber != null) {
                        caller.sendSms(internationalNumber)
                    } else {
                        caller.logger.warn("International number is null for the phone: " + number.toString())
                    }
                    return
                }
            }
            // Marks the tip panel as being edited and re-sends TipsInfo with the flag set.
            2 -> {
                Analytics.track("Trip_TipsChange")
                tipsChanged = true
                updateTipsInfo()
                return
            }
            // Submits a tip amount. The previous update is disposed first so only the latest
            // result lands, and progress shows before work starts. Example: a current tip of 2.0
            // with a payload of 2.0 completes at once without a request, while a payload of 3.0
            // calls updateTip with the order id and the linked id.
            3 -> {
                tipsChanged = false
                val amount = payload as Double
                AppUtils.dispose(tipsSubscription)
                set(TripScreenCommand.SHOW_PROCESSING_PROGRESS, true)
                val useCase = tipsUseCase
                val order = trip
                val update: CompletableTask
                if (amount != order.tipAmount()) {
                    val repository = (useCase.wrapper as ServiceWrapper).service as TipsRepository
                    update = repository.updateTip(order.details().id, order.linkedOrderId(), amount)
                } else {
                    update = d_2.n(CompleteSignal.INSTANCE)
                }
                val completion = TripCompletion(this, 0)
                val withCompletion = d_2.n(CompletablePeek(update, completion, 0))
                val handler = errorHandler
                // Errors first reach the screen's errorHandler, then the tip callback.
                val withErrors = withCompletion
                    .doOnError(ErrorForwarder(handler, 1))
                    .doOnError(TripCallback(this, 13))
                val alwaysTrue = Callbacks.ALWAYS_TRUE
                tipsSubscription = d_2.n(CompletableChain(3, withErrors, alwaysTrue)).subscribe() as CallbackSubscription
                // The chosen amount is logged even when it equals the current tip.
                Analytics.trackWithParams("Trip_TipsChangeAmountSelect", AmountParam(1, amount))
                return
            }
            // Shows payment options built from the order and hands the dialog result to a
            // callback.
            4 -> {
                val dialogs = tripDialogs
                val options = PaymentOptionsMapper.fromOrder(trip)
                val optionsDialog = OptionsDialog(dialogs, options, 1)
                val tracker = DialogTracker(dialogs, 3)
                subscriptions.add(
                    (dialogs.factory as DialogPresenter).showForResult(this, optionsDialog, tracker)
                        .subscribe(TripCallback(this, 12), onError, Callbacks.NO_ACTION)
                )
                return
            }
            5 -> {
                // Branches on the TripCommand ordinal, so reordering those constants also changes
                // the branch taken here.
                when ((payload as TripCommand).ordinal) {
                    // The coupon dialog's result is flat-mapped by DialogResultMapper before a
                    // callback handles it.
                    0 -> {
                        val dialogs = tripDialogs
                        val couponDialog = CouponDialog(dialogs, 16)
                        val tracker = DialogTracker(dialogs, 13)
                        val result = (dialogs.factory as DialogPresenter).showForResult(this, couponDialog, tracker)
                        val mapper = DialogResultMapper(0)
                        val mapped = d_2.o(MaybeFlatMap(result, mapper, 0))
                        val couponCallback = TripCallback(this, 18)
                        subscriptions.add(d_2.n(CompletableChain(5, mapped, couponCallback)).subscribe())
                        return
                    }
                    1 -> {
                        val dialogs = tripDialogs
                        val order = trip
                        subscriptions.add(
                            dialogs.request(this, OrderDialog(dialogs, order, 9), DialogTracker(dialogs, 6)).subscribe()
                        )
                        return
                    }
                    2 -> {
                        val dialogs = tripDialogs
                        val order = trip
                        val completable = dialogs.request(this, OrderDialog(dialogs, order, 12), DialogTracker(dialogs, 12))
                        val completion = TripCompletion(this, 3)
                        val observer = CallbackObserver(0, onError, completion)
                        completable.subscribeWith(observer)
                        subscriptions.add(observer)
                        return
                    }
                    // Builds a share link: the stored link is tried first, and when storage has
                    // none a new link is requested. The result is transformed by a callback and
                    // peeked on completion before the final callback shares it.
                    3 -> {
                        val provider = shareLinkProvider
                        val orderId = trip.details().id
                        val source = provider.source as ShareLinkSource
                        val storage = source.storage as ShareLinkStorage
                        val lookup = h_2(1, storage, orderId)
                        val storedLink = d_2.o(MaybeFromCallable(lookup))
                        val request = ShareLinkRequest(4, source, orderId)
                        val link = storedLink.switchIfEmpty(d_2.q(SingleFromCallable(request, 0)))
                        val linkCallback = TripCallback(this, 14)
                        val transformed = d_2.q(SingleTransform(link, linkCallback, 2))
                        val completion = TripCompletion(this, 2)
                        val withCompletion = d_2.q(SinglePeek(transformed, completion, 2))
                        val shareCallback = TripCallback(this, 15)
                        val observer = CallbackObserver(1, shareCallback, onError)
                        withCompletion.subscribe(observer)
                        subscriptions.add(observer)
                        return
                    }
                    // Before the driver arrives, cancelling asks for confirmation through a screen
                    // command; after arrival, it goes straight to the dialog in
                    // confirmCancellation.
                    4 -> {
                        if (trip.orderStatus != TripState.ARRIVED) {
                            trigger(cancelConfirmation)
                            return
                        }
                        confirmCancellation()
                        return
                    }
                    else -> {
                    }
                }
            }
            6 -> {
                trigger(cancelConfirmation)
                return
            }
            7 -> {
                confirmCancellation()
                return
            }
            // One SOS number is dialled directly and logged as instant; two or more open a chooser
            // with the first two. With none, nothing is dialled, but the Trip_SOS event is still
            // logged.
            8 -> {
                val numbers = sosContacts.numbers
                if (numbers.size == 1) {
                    caller.call(numbers[0] as String)
                    Analytics.trackWithParams("Trip_SOSCalled", TimingParam(Timing.INSTANTLY, 7))
                } else if (numbers.size > 1) {
                    val dialogs = tripDialogs
                    val firstNumber = numbers[0] as String
                    val secondNumber = numbers[1] as String
                    subscriptions.add(
                        dialogs.request(this, SosDialog(dialogs, firstNumber, secondNumber, 1), DialogTracker(dialogs, 2))
                            .subscribe()
                    )
                }
                Analytics.trackWithParams("Trip_SOS", StringParam("active", 2))
                return
            }
            9 -> {
                finish2()
                return
            }
            // recreatedOrder and navigationAction are set before finish2, so both are in place
            // when the screen finishes.
            10 -> {
                Analytics.track("DEV_Order_Recreate")
                recreatedOrder = trip.details().route
                navigationAction = NavigationAction.RECREATE_ORDER
                finish2()
                return
            }
            // The pickup is reset and the navigation target is set before the screen finishes.
            11 -> {
                trip.resetPickup()
                navigationAction = NavigationAction.PICKUP_LOCATION
                finish2()
                return
            }
            // Opens this app's notification settings. The package name goes in the extra the
            // settings screen reads, and FLAG_ACTIVITY_NEW_TASK is required because the intent
            // starts from the application context rather than an activity. The string resource is
            // passed along as the failure message.
            12 -> {
                val context: PassengerApp = AppContextHolder.context as PassengerApp
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val message = context.getString(R.string.General_NotificationServices_Toast_FailedOpenSettings)
                ActivityLauncher.startOrToast(context, intent, message)
                return
            }
            else -> {
            }
        }
    }

    /**
     * slideFromRight forces RIGHT_TO_LEFT; otherwise the inherited layoutDirection is used.
     */
    override fun getLayoutDirection(): TransitionType {
        if (slideFromRight) {
            return TransitionType.RIGHT_TO_LEFT
        }
        return layoutDirection
    }

    /**
     * Runs the base cleanup first, then removes the poll only when one is scheduled, disposes the
     * coupon and tip handles that sit outside subscriptions, and releases the tracker and map.
     */
    override fun onFinishInternal() {
        super.onFinishInternal()
        val handler = services.handler
        val listener = pollRunnable
        if (listener.scheduled) {
            handler.removeCallbacks(listener)
        }
        AppUtils.dispose(couponSubscription)
        AppUtils.dispose(tipsSubscription)
        tripTracker.release()
        tripMap.release()
    }
}
