/*
 * Drives the saved-places screen. bindDetails builds the screen feature and its binding and fills
 * the toolbar and header texts. It also stores the session, the preference and executor holder and
 * the transition host that the other methods read, so it has to run before subscribeToEvents and
 * onAction. subscribeToEvents routes the catalog's place stream through a mapping step and two
 * PlacesConsumer callbacks. onAction branches on the PlacesAction ordinal: it finishes, opens the
 * add or edit screens for a result, saves a new order after a drag, runs a store action for one
 * index, or stores true under the swipe demo key.
 */
package app.presenters;

import fw.AddressFormatter;
import app.action.ScreenFactory;
import app.event.EnumObjectEvent30;
import app.event.PlacesAction;
import app.analytics.Analytics;
import app.orderstate.OrderScreen;
import app.binding.SavedPlacesBinding;
import app.clicks.FeatureClickHandler;
import app.component.ServiceComponent;
import app.di.AppComponent2;
import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.TransitionHost;
import app.eta.state.EtaStateFunctions;
import app.action.ActionEvent;
import app.core.OrderRecord;
import app.feature.ScreenFeature;
import app.holder4.MultiHolder;
import app.jobs.StoreJob;
import app.map.GenericDispatcher;
import app.ordering.PlacePosition;
import app.places.PlaceType;
import app.places.suggest.SavedPlace;
import app.placetasks.PlaceStoreAction;
import app.prefs.Preferences;
import navigation.ObservableFactory;
import app.store.PlaceStore;
import app.sync.PreferenceStore;
import app.tasks.ComponentHolder;
import app.tasks.PlaceCatalog;
import app.util3.MapEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class SavedPlacesPresenter extends OrderScreen {

    /**
     * Set in bindDetails. Its source is cast to PlaceCatalog both for the place stream and for the
     * store that the reorder and index actions use.
     */
    public MultiHolder session;
    /**
     * Stays null until bindDetails fills it, because the constructor passes its same-named
     * parameter only to the superclass. Ordinal 5 of onAction reads the preference store from it.
     */
    public ComponentHolder dependencies;
    /**
     * Transition host from the registry. Its factory is cast to ObservableFactory to open the add
     * and edit screens for a result.
     */
    public TransitionHost placesInteractor;

    /**
     * Raw list whose elements the edit and reorder actions cast to SavedPlace. Both index it with
     * positions from the event, so it must match the order shown on screen.
     */
    public List places;

    /** What publishing the places' launcher shortcuts needs (DispatchTask 3, each time the list changes). */
    public app.shortcuts.ShortcutContext shortcuts;

    public SavedPlacesPresenter(ComponentHolder dependencies) {
        super(dependencies);
    }

    @Override
    public final void bindDetails(AppComponent2 component) {
        OrderRecord resources = component.serviceComponent.getOrderRepository();
        ob.a_2.g(resources);
        ScreenFeature feature = new ScreenFeature(resources, 2);
        // Its model (the binding read below) is built before the screen's view binds.
        feature.ensureModel();
        SavedPlacesBinding binding = (SavedPlacesBinding) feature.binding;
        binding.toolbar.setNavigationIcon(feature.icons.get("ARROW_LEFT"));
        binding.toolbar.setTitle(feature.resources.strings().savedPlacesTitle());
        binding.headerText.setText(feature.texts().savedPlacesHeader());
        binding.subtitleText.setText(feature.texts().savedPlacesSubtitle());
        binding.actionButton.setOnClick(new FeatureClickHandler(feature, 14));
        // The settings provider's value is cast to AddressFormatter, so any other type fails here
        // with a ClassCastException.
        feature.addressFormatter = (AddressFormatter) component.settingsProvider.get();
        rootPresenter = feature;
        session = component.placeMultiHolder();
        ServiceComponent core = component.serviceComponent;
        PreferenceStore prefs = core.getPreferenceManager();
        ob.a_2.g(prefs);
        reactive.Clock sync = core.getTaskExecutor();
        ob.a_2.g(sync);
        dependencies = new ComponentHolder(prefs, sync);
        TransitionHost interactor = component.registry.transitionHost();
        ob.a_2.g(interactor);
        this.placesInteractor = interactor;
        // The shortcut context gets an icon lookup, a state object built on an app log holder over
        // the global application context, and a method reference to formatAddressSafely.
        shortcuts = new app.shortcuts.ShortcutContext(icons.ResourceIcons.INSTANCE::get, new app.state.FacebookState(new app.scope.AppLogHolder((com.lanviren.taxi.customer.application.PassengerApp) app.sdk.AppContext.get()), 0), new fw.SafeAddressFormatter(new nz.Formatters())::formatAddressSafely);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();

        Analytics.trackScreen("ca_saved_places_view");

        // Fails with a ClassCastException if the session's source is not a PlaceCatalog.
        w50.l placeList = w50.l.wrapStream(((PlaceCatalog) session.source).getPlaces());
        w50.l mapped = com.bumptech.glide.d_2.p(new j60.h0_2(placeList, new GenericDispatcher(1), 3));
        // PlacesConsumer kind 3 sees each mapped item as a side step before the observer's
        // PlacesConsumer kind 4 receives it.
        w50.l observed = com.bumptech.glide.d_2.p(
                new operators.ObservableDoOnEach(mapped, new PlacesConsumer(this, 3), b60.f_2.d, b60.f_2.c));
        observers.CallbackObserver disposable = new observers.CallbackObserver(new PlacesConsumer(this, 4), b60.f_2.e);
        observed.c(disposable);
        subscriptions.c(new x50.Disposable[] {disposable});
    }

    @Override
    public final void onAction(ActionEvent event) {
        // These casts fail for any event other than an EnumObjectEvent30 carrying a PlacesAction.
        // The type of the data differs per ordinal.
        EnumObjectEvent30 action = (EnumObjectEvent30) event;
        Object obj = action.data;
        int ordinal = ((PlacesAction) action.type).ordinal();
        switch (ordinal) {
            case 0:
                this.finish2();
                return;
            // Add opens the place screen with PlaceType.ANY for a result. It maps that result
            // through EtaStateFunctions kind 9 and PlacesConsumer kind 0, then hands it to
            // PlacesConsumer kind 1.
            case 1: {
                Analytics.trackClick("ca_saved_places_add_new_click");
                TransitionHost placesInteractor = this.placesInteractor;
                ScreenFactory factory = new ScreenFactory(13, placesInteractor, PlaceType.ANY);
                ActivityNavigationConsumer navigation = new ActivityNavigationConsumer(placesInteractor, 10);
                w50.g_2 result = ((ObservableFactory) placesInteractor.factory).openForResult(this, factory, navigation);
                w50.g_2 mappedResult = com.bumptech.glide.d_2.o(new h60.w_2(result, new EtaStateFunctions(9), 0));
                subscriptions.c(com.bumptech.glide.d_2.o(new h60.w_2(mappedResult, new PlacesConsumer(this, 0), 0))
                        .g(new PlacesConsumer(this, 1))
                        .n());
                return;
            }
            case 2: {
                Analytics.trackClick("ca_saved_places_edit_place_click");
                // The data is the clicked row's Integer position. A position outside places throws
                // IndexOutOfBoundsException before any screen opens.
                int position = (Integer) obj;
                SavedPlace place = (SavedPlace) places.get(position);
                TransitionHost placesInteractor = this.placesInteractor;
                ScreenFactory factory = new ScreenFactory(18, placesInteractor, place);
                CustomerScreenNavigator navigation = new CustomerScreenNavigator(placesInteractor, 23);
                w50.g_2 result = ((ObservableFactory) placesInteractor.factory).openForResult(this, factory, navigation);
                subscriptions.c(com.bumptech.glide.d_2.o(new h60.w_2(result, new EtaStateFunctions(25), 0))
                        .g(new PlacesConsumer(this, 2))
                        .n());
                return;
            }
            // On drag end, the key is the old index and the value the new one. Both are applied to
            // a copy, so places itself is not changed here.
            case 3: {
                MapEntry entry = (MapEntry) obj;
                int prevIndex = (Integer) entry.key;
                int newIndex = (Integer) entry.value;
                List<SavedPlace> reordered = new ArrayList<>(places);
                SavedPlace moved = reordered.remove(prevIndex);
                // The new index counts positions after the removal, and one at or past the end
                // appends. For [A,B,C,D] with key 0, value 2 gives [B,C,A,D] and value 3 gives
                // [B,C,D,A].
                if (newIndex < reordered.size()) {
                    reordered.add(newIndex, moved);
                } else {
                    reordered.add(moved);
                }
                // Each place gets its slot plus one as its rank, so [B,C,A,D] sends B=1, C=2, A=3,
                // D=4. The whole list is sent, not only the moved item.
                List<PlacePosition> locations = new ArrayList<>(reordered.size());
                for (int i = 0; i < reordered.size(); i++) {
                    locations.add(new PlacePosition(reordered.get(i).placeId, i + 1));
                }
                PlaceStore store = ((PlaceCatalog) session.source).store;
                StoreJob job = new StoreJob(13, store, locations);
                // StoreJob kind 13 carries the catalog's store and the rank list, and the
                // resulting handle is added to subscriptions.
                subscriptions.c(com.bumptech.glide.d_2.n(new completables.ActionCompletable(job, 2)).k());
                return;
            }
            case 4: {
                // The raw Integer from the event goes to PlaceStoreAction as is. Unlike the edit
                // case, it is not looked up in places.
                int index = (Integer) obj;
                PlaceStore store = ((PlaceCatalog) session.source).store;
                PlaceStoreAction storeAction = new PlaceStoreAction(store, index, 1);
                reactive.Completable completable = com.bumptech.glide.d_2.n(new completables.ActionCompletable(storeAction, 2));
                // PlaceDemoRunnable kind 1 rides on the observer that subscribes to the store
                // action, and that observer is kept in subscriptions.
                observers.CallbackObserver observer = new observers.CallbackObserver(0, b60.f_2.e, new PlaceDemoRunnable(this, 1));
                completable.l(observer);
                subscriptions.c(observer);
                return;
            }
            // Writes the string "true" for the swipe demo key through the editor. If that key has
            // a registered subject, the same value is also pushed to it so current listeners see
            // it.
            case 5: {
                PreferenceStore prefs = (PreferenceStore) dependencies.secondary;
                String key = "DEMO_SWIPE_FOR_PLACES_LIST";
                String pref = String.valueOf(true);
                Preferences preferences = prefs.preferences;
                preferences.editor.putString(key, pref);
                app.functions.Observer subject = (app.streams.Stream2) preferences.subjects.get(key);
                if (subject != null) {
                    subject.onNext(Optional.ofNullable(pref));
                }
                return;
            }
            default:
        }
    }
}
