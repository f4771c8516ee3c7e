/*
 * Serves the saved places presenter both as a consumer of results and as a function, taking the
 * presenter as owner and an int kind. As a consumer, kind decides whether an incoming value is
 * reported as an added or edited place, stored as the new list, or shown as the list. The
 * shown-list path also starts the swipe demo, whose completion runs PlaceDemoRunnable kind 0. As a
 * function it ignores kind and turns a Waypoint into an observable that opens a favourite-category
 * flow through the presenter's places interactor.
 */
package app.presenters;

import java.util.List;

import app.analytics.Analytics;
import app.ui.suppliers.PaymentFlowSupplier;
import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.TransitionHost;
import x50.Disposable;
import app.action.HandlerErrorConsumer;
import app.flowops.ChainedStep;
import app.formatting.ListKind;
import app.functional.StreamConsumer;
import app.functional.StreamFunction;
import transforms.ResultMapper;
import app.message.Waypoint;
import observers.CallbackObserver;
import app.places.suggest.CategoryTag;
import app.places.suggest.PlaceCategory;
import reactive.Completable;
import reactive.Observable;
import navigation.ObservableFactory;
import app.tracking.ScreenConstants;
import app.ui.model.PlacesCommand;

public final class PlacesConsumer implements StreamFunction, StreamConsumer {
  public final int kind;
  public final SavedPlacesPresenter owner;

  public PlacesConsumer(final SavedPlacesPresenter owner, final int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(final Object data) {
    // Kind 1 reports an added place and kind 2 an edited one. Kind 3 stores the list (and publishes
    // its launcher shortcuts), and every other kind, 0 included, shows the list.
    switch (kind) {
      case 1: {
        // For kinds 1 and 2 the incoming value must be a String; it is cast but not otherwise
        // used.
        final String address = (String) data;

        final SavedPlacesPresenter presenter = owner;

        final int screenCode = ScreenConstants.code;

        Analytics.logCustomEvent("ca_saved_places_add_new_success");

        presenter.emitIntent(PlacesCommand.SHOW_ADD_PLACE_SUCCESS);
        return;
      }
      case 2: {
        final String address = (String) data;

        final SavedPlacesPresenter presenter = owner;

        final int screenCode = ScreenConstants.code;

        Analytics.logCustomEvent("ca_saved_places_edit_place_success");

        presenter.emitIntent(PlacesCommand.SHOW_EDIT_PLACE_SUCCESS);
        return;
      }
      case 3: {
        final List data2 = (List) data;

        final SavedPlacesPresenter presenter = owner;

        // The stored list is the same List object that is passed to the shortcut task on the next
        // line.
        presenter.places = data2;
        // The launcher shortcuts follow the changed list.
        final z50.a_2 publishShortcuts = new app.dispatch5.DispatchTask(3, presenter.shortcuts, data2);
        publishShortcuts.run();
        return;
      }
      default: {
        final List placesEvents = (List) data;

        final SavedPlacesPresenter presenter = owner;

        // The list is shown before the demo check, so it appears whether or not a demo follows.
        presenter.emitIntentWithData(PlacesCommand.SHOW_PLACES, placesEvents);

        // swipeDemo returns null when no demo is to run; only a non-null Completable is
        // subscribed.
        final Completable task = presenter.dependencies.swipeDemo(placesEvents, ListKind.PLACES);

        if (null != task) {
          final PlaceDemoRunnable onComplete = new PlaceDemoRunnable(presenter, 0);
          final HandlerErrorConsumer onError = new HandlerErrorConsumer(presenter.log, 20);
          final CallbackObserver observer = new CallbackObserver(0, onError, onComplete);
          task.subscribe(observer);
          final Disposable[] subscriptions = {observer};
          // The observer is kept in the presenter's subscriptions together with its other
          // subscriptions.
          presenter.subscriptions.add(subscriptions);
        }
        return;
      }
    }
  }

  @Override
  public Object apply(final Object data) {
    final Waypoint event = (Waypoint) data;

    final SavedPlacesPresenter presenter = owner;

    final TransitionHost placesEvents = presenter.placesInteractor;
    final CategoryTag tag = new CategoryTag(PlaceCategory.FAVOURITE);
    final PaymentFlowSupplier supplier = new PaymentFlowSupplier(placesEvents, event, tag, 6);
    final ActivityNavigationConsumer navigator = new ActivityNavigationConsumer(placesEvents, 15);
    final Observable opened = ((ObservableFactory) placesEvents.factory).open(presenter, supplier, navigator);
    return com.bumptech.glide.d_2.o(new ChainedStep(opened, new ResultMapper(25), 0));
  }
}
