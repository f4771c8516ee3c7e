/*
 * Presents the stops of an order being created, editing the route-point Store it shares with the
 * CreateOrderStream. bindDetails must run first: it sets stopsRepository and dropoffSource, which
 * refreshStops reads, and subscribeToEvents calls refreshStops straight away. refreshStops
 * re-renders the drop-offs, may start the swipe demo and recomputes whether another stop may be
 * added. onEvent turns StopsAction ordinals into closing, adding, editing, deleting or reordering
 * stops, or saving that the swipe demo was shown. Add and edit results come back through
 * IndexedResultConsumer and StopEditConsumer subscriptions kept in subscriptions.
 */
package app.presenters;
import app.presenters.StateConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.action.ActionEvent;
import app.tasks.Repository;
import app.analytics.Analytics;
import app.api.PassengerProfileExtra;
import app.binding.ScreenBindings;
import app.cache.ConfigCache;
import app.callbacks.BaseHost;
import app.checks.Checks;
import app.reactive.DisposableBag;
import app.config.FeatureConfig;
import app.core.CoreComponent;
import app.defaults.EmptyAction;
import app.rx.RxSchedulers;
import app.dispatch9.TransitionHost;
import x50.Disposable;
import app.action.HandlerErrorConsumer;
import app.errors.ErrorConsumer;
import app.event.EnumObjectEvent24;
import app.event.StopsAction;
import app.feature.ScreenFeature;
import fw.AddressFormatter;
import app.formatting.ListKind;
import app.di.AppComponent2;
import logging.Logger2;
import app.map.GenericDispatcher;
import app.message.Waypoint;
import observers.CallbackObserver;
import observers.CallbackObserver;
import app.order3.CreateOrderStream;
import app.orderstate.OrderScreen;
import app.prefs.PreferenceCache;
import reactive.ActivityObservable;
import reactive.Completable;
import app.functions.Observer;
import reactive.Clock;
import app.results.IndexedResultConsumer;
import app.scheduling.Scheduler;
import app.state.FacebookState;
import app.stopedit.StopEditConsumer;
import app.store.Store;
import app.store.WaypointValue;
import subjects.ValueSubject;
import app.sync.PreferenceStore;
import app.tasks.ComponentHolder;
import app.tasks3.DeferredAction;
import app.tracking.EventParams;
import app.tracking.ScreenConstants;
import app.transition.TransitionType;
import app.ui.model.StopsCommand;
import app.ui.model.StopsEvent;
import util.compare.Position;
import app.util3.CollectionUtils;
import app.util3.MapEntry;

public final class StopsPresenter extends OrderScreen {

  /**
   * Its Scheduler's cache holds the config whose passenger profile gives the waypoint limit that
   * refreshStops reads.
   */
  public FacebookState         dropoffSource;
  public TransitionHost        stopsInteractor;
  public final CreateOrderStream stopsArgs;
  public ComponentHolder       stopsRepository;
  /**
   * The same Store object as stopsArgs.routePoints, so the removals and moves made here change the
   * order stream's route points directly. Its second field is an ArrayList of WaypointValue.
   */
  public final Store           stopsList;

  /**
   * When true, a route with exactly one drop-off is rendered with a false CurrentUser flag, and
   * deleting that last drop-off is refused.
   */
  public boolean               multiStop = true;

  public StopsPresenter(final ComponentHolder dependencies, final CreateOrderStream filterParams) {
    super(dependencies);

    this.stopsArgs = filterParams;
    this.stopsList = filterParams.routePoints;
  }

  @Override
  public final void subscribeToEvents() {
    super.subscribeToEvents();

    refreshStops();

    final CreateOrderStream filterParams = this.stopsArgs;

    final ActivityObservable stopChanges = filterParams.stopChanges;
    final CallbackObserver changesObserver = new CallbackObserver(new StateConsumer(this, 0), RxSchedulers.ERROR_CONSUMER);
    stopChanges.subscribe(changesObserver);

    final ActivityObservable routeUpdates = filterParams.refreshSignal;
    final CallbackObserver updatesObserver = new CallbackObserver(new StateConsumer(this, 1), RxSchedulers.ERROR_CONSUMER);
    routeUpdates.subscribe(updatesObserver);

    final Disposable[] callbackTask = {changesObserver, updatesObserver};

    subscriptions.add(callbackTask);
  }

  @Override
  public final void bindDetails(final AppComponent2 details) {
    // Each dependency passes Checks.checkPresent before it is used or stored.
    final app.core.OrderRecord repository = details.serviceComponent.getOrderRepository();
    Checks.checkPresent(repository);

    // The screen feature gets header, subtitle and footer texts plus an address formatter from the
    // settings provider, and becomes rootPresenter.
    final ScreenFeature featureController = new ScreenFeature(repository, 1);
    final app.route.RouteInfo config = featureController.texts();
    featureController.ensureModel();
    final ScreenBindings bindings = (ScreenBindings) featureController.bindings;
    bindings.header.update(config.headerText());
    bindings.subtitle.update(featureController.context.current().subtitleText());
    bindings.formatter.setFactory(new GenericDispatcher(26));
    bindings.footer.update(featureController.texts().footerText());
    featureController.addressFormatter = (AddressFormatter) details.settingsProvider.get();
    this.rootPresenter = featureController;

    final CoreComponent session = details.core;

    final PreferenceStore userProfile = session.getUserProfile();
    Checks.checkPresent(userProfile);
    final Clock executor = session.getExecutor();
    Checks.checkPresent(executor);
    this.stopsRepository = new ComponentHolder(userProfile, executor);

    final TransitionHost transitionHost = details.registry.transitionHost();
    Checks.checkPresent(transitionHost);
    this.stopsInteractor = transitionHost;

    this.dropoffSource = new FacebookState(new Scheduler(session.createCache(), 19), 17);
  }

  public final void refreshStops() {
    final ArrayList dataList = (ArrayList) this.stopsList.second;

    // The list must hold at least the first point: with an empty list, subList(1, 0) below throws.
    final int last = dataList.size();
    final ArrayList waypoints = new ArrayList<>(last);
    for (int i = 0; i < last; ++i) {
      waypoints.add((WaypointValue) dataList.get(i));
    }

    // The first point is the pickup; the rest are drop-offs.
    final List dropoffItems = waypoints.subList(1, waypoints.size());

    // The flag is false only for a multi-stop route with exactly one drop-off; with two drop-offs,
    // or when multiStop is false, it is true.
    final ArrayList stopsItems = CollectionUtils.mapAll(dropoffItems, new CurrentUser(!multiStop || dropoffItems.size() != 1));

    emitAction(new StopsEvent(StopsCommand.SHOW_STOPS, stopsItems));

    // A null Completable means no demo runs; on completion DeferredAction kind 9 runs and errors
    // go to the log.
    final Completable completable = stopsRepository.swipeDemo(dropoffItems, ListKind.STOPS);
    if (null != completable) {
      final DeferredAction onComplete = new DeferredAction(this, 9);
      final HandlerErrorConsumer onError = new HandlerErrorConsumer(log, 19);
      final CallbackObserver observer = new CallbackObserver(0, onError, onComplete);
      completable.subscribe(observer);
      final Disposable[] callbackTask = {observer};
      subscriptions.add(callbackTask);
    }

    // A non-positive waypoint limit falls back to two points.
    int limit = ((PassengerProfileExtra) ((ConfigCache) ((Scheduler) dropoffSource.source).cache).config.profile.extra).maxWaypointsCount;
    if (limit <= 0) {
      limit = 2;
    }
    // One slot of the limit is taken by the first point. Example: maxWaypointsCount 5 gives limit
    // 4, so adding is allowed while there are 0 to 3 drop-offs; the fallback 2 gives limit 1,
    // allowing an add only with no drop-offs.
    limit--;

    final Boolean canAdd = dropoffItems.size() < limit;
    emitAction(new StopsEvent(StopsCommand.ALLOW_ADD, canAdd));
  }

  @Override
  public final void onEvent(final ActionEvent actionEvent) {

    final EmptyAction callbackScheduler = RxSchedulers.EMPTY_ACTION;

    final ErrorConsumer errorConsumer = RxSchedulers.ERROR_CONSUMER;

    final EnumObjectEvent24 event = (EnumObjectEvent24) actionEvent;

    final Enum action = event.action;

    final Object a5_2 = event.payload;

    final int ordinal = ((StopsAction) action).ordinal();

    final DisposableBag callbackTask = subscriptions;

    final CreateOrderStream filterParams = this.stopsArgs;
    final Store stops = this.stopsList;

    switch (ordinal) {
      case 0:
      // Actions 0 and 5 both close the screen.
      case 5: {
        this.finish2();

        return;
      }

      case 1: {
        final ArrayList destinations = (ArrayList) stops.second;

        final ArrayList addresses = (ArrayList) stops.second;

        final int size = destinations.size();
        final int screenCode = ScreenConstants.code;
        // The add click is logged only when the list already holds two or more points.
        if (size >= 2) {
          Analytics.logEventWithParams("Order_MutipleDropoff_AddressClick", new EventParams(size, 2));
        }

        // The new stop's index is the current size, so its result lands after the last point.
        final int index = addresses.size();

        callbackTask.add(this.stopsInteractor.observeWithDetails(this, filterParams, new Logger2(2, addresses.size(), 4)).subscribe(new IndexedResultConsumer(this, index, 2), errorConsumer, callbackScheduler));

        return;
      }

      case 2: {
        final Waypoint location = (Waypoint) a5_2;

        // Position of the stop, or -1 when it is no longer in the list.
        int index = 0;
        while (true) {
          // The search compares waypoints by identity (==), not by equals, so an equal but
          // distinct Waypoint is not found.
          if (index >= ((ArrayList) stops.second).size()) {
            index = -1;
            break;
          }
          if (stops.get(index).waypoint == location) {
            break;
          }
          ++index;
        }

        // An unknown waypoint ends the event with no effect.
        if (index == -1) {
          break;
        }

        final WaypointValue value = stops.get(index);

        final BaseHost stopItem = new BaseHost(value.title, value.waypoint, value.note);

        // The last point in the list is opened with Logger2(1); any other point with Logger2(2,
        // index, 4). The result goes to StopEditConsumer with that index and the stop's current
        // title, waypoint and note.
        callbackTask.add(this.stopsInteractor.observeWithDetails(this, filterParams, index == ((ArrayList) stops.second).size() - 1 ? new Logger2(1) : new Logger2(2, index, 4)).subscribe(new StopEditConsumer(this, index, stopItem, 1), errorConsumer, callbackScheduler));
        return;
      }

      case 3: {

        // UI positions count drop-offs only, so position 0 maps to store index 1, the first
        // drop-off.
        final int index = 1 + ((Position) a5_2).index;

        // With two points in a multi-stop route, the only drop-off is kept and the user is told
        // instead.
        if (this.multiStop && ((ArrayList) stops.second).size() == 2) {
          this.emitAction(new StopsEvent(StopsCommand.NOTIFY_CANT_DELETE_POINT, null));

          return;
        }

        stops.removeAt(index);

        // Refreshing re-renders the list and re-evaluates ALLOW_ADD, which can change after a
        // removal.
        this.refreshStops();

        return;
      }

      case 4: {
        final MapEntry pair = (MapEntry) a5_2;

        final int screenCode = ScreenConstants.code;

        Analytics.logEvent("Order_MultipleDropoff_SequenceChange");

        // Example: items [P, A, B, C] moving position 0 to position 2 gives from 1 and to 3;
        // removing A leaves [P, B, C] of size 3, so 3 is not below the size and A is appended,
        // giving [P, B, C, A].
        final int from = 1 + ((Position) pair.key).index;

        final int to = 1 + ((Position) pair.value).index;

        final ArrayList items = (ArrayList) stops.second;

        final Object moved = items.remove(from);
        if (to < items.size()) {
          items.add(to, moved);
        } else {
          items.add(moved);
        }

        final int min = java.lang.Math.min(from, to);
        final int max = java.lang.Math.max(from, to);

        // Every index between the two ends has shifted, so listeners hear about each one, here
        // indices 1 to 3.
        for (int i = min; i <= max; i++) {
          stops.notifyListeners(i, (WaypointValue) items.get(i));
        }
        break;
      }

      case 6: {

        final PreferenceStore session = (PreferenceStore) this.stopsRepository.preferences;
        // The flag is stored as the string "true".
        final String shown = String.valueOf(true);
        final app.prefs.Preferences savedPrefs = session.preferences;
        savedPrefs.editor.putString("DEMO_SWIPE_FOR_STOPS_LIST", shown);
        final Observer process = (ValueSubject) savedPrefs.subjects.get("DEMO_SWIPE_FOR_STOPS_LIST");
        // The value is pushed to the key's subject only if one is registered; otherwise only the
        // editor holds it.
        if (null != process) {
          process.onNext(Optional.ofNullable(shown));
          return;
        }
        break;
      }

      default:
        break;
    }
  }

  @Override
  public final TransitionType getLayoutDirection() {
    return TransitionType.FADE;
  }

}
