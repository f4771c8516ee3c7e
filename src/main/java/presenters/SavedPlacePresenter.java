/*
 * Drives a screen for adding or editing one saved place, turning user actions into screen events
 * and store writes. The constructor fixes the list of place types and reports whether saving is
 * allowed. inject wires the view, the places service and the flow launcher, and must run before
 * onAction reaches the save or flow branches that read them. onStart redraws the place details,
 * the type list and the add or edit mode. onAction dispatches on the action's ordinal and updates
 * the shared fields selectedType and customName, which a later save reads.
 */
package presenters;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import placetypes.PlaceType;
import screen.PlaceEvent;

public final class SavedPlacePresenter extends screens.BasePresenter {
    /**
     * Starts as null, which showPlaceTypes treats as FAVOURITE; only the type-select action
     * assigns it, and both save paths pass it on as the place's kind.
     */
    public app.tags.Tag selectedType;
    public boolean busy;
    public savedplaces.PlacesService placesService;
    public app.dispatch9.TransitionHost flowLauncher;
    public String placeName;
    public String customName;
    /**
     * Used only by the edit save path as the key into the store cache, so it must match an
     * existing entry for that path to find anything.
     */
    public Integer placeId;
    public final List placeTypes;
    public app.message.Waypoint place;
    public final boolean isNew;

    public SavedPlacePresenter(core.PresenterContext context, app.message.Waypoint place, boolean isNew) {
        super(context);
        // Array order sets the display order: FAVOURITE, HOME, WORK, EAT_OUT, SHOP, WORK_OUT.
        PlaceType[] types = new PlaceType[6];
        PlaceType shop = PlaceType.SHOP;
        PlaceType workOut = PlaceType.WORK_OUT;
        types[0] = PlaceType.FAVOURITE;
        types[1] = PlaceType.HOME;
        types[2] = PlaceType.WORK;
        types[3] = PlaceType.EAT_OUT;
        types[4] = shop;
        types[5] = workOut;
        // Built once and never changed; showPlaceTypes maps over it each time instead of mutating
        // it.
        placeTypes = (List) Arrays.asList(types).stream().map(new mappers.CaseMapper(17)).collect(Collectors.toCollection(new collections.ListFactory(17)));
        this.place = place;
        this.isNew = isNew;
        stateMapper = new StateMappers(0);
        // The flag is emitted only here, so a place without an address reports that saving is not
        // allowed, and nothing shown re-checks it later.
        Boolean canSave = place.address != null;
        emit(PlaceEvent.ALLOW_SAVE, canSave);
    }

    @Override
    public final void onStart() {
        super.onStart();
        screen.PlaceInfo info = new screen.PlaceInfo(place.address, customName);
        emit(PlaceEvent.SHOW_PLACE_INFO, info);
        // Re-sending the current selection on every start keeps a type chosen earlier visible
        // after the screen restarts.
        showPlaceTypes(selectedType);
        if (isNew) {
            emit(PlaceEvent.SHOW_ADD_STATE);
            return;
        }
        emit(PlaceEvent.SHOW_EDIT_STATE);
    }

    @Override
    public final void inject(app.phone.metadata.Component component) {
        app.session2.ViewContext viewContext = component.appComponent.viewContext();
        checks.Guard.ensureNotNull(viewContext);
        views.SavedPlaceView placeView = new views.SavedPlaceView(viewContext, 1);
        text.Strings strings = placeView.strings.get();
        texts.PlaceStrings placeStrings = placeView.placeStrings();
        bindings.SavedPlaceBinding binding = (bindings.SavedPlaceBinding) placeView.binding;
        binding.toolbar.setIcon(placeView.icons.get("CROSS"));
        binding.toolbar.setTitle(strings.savedPlaceTitle());
        binding.progress.setVisible(false);
        widgets.TextInput nameInput = binding.nameInput;
        nameInput.setHint(placeStrings.nameHint());
        nameInput.setInputType(257);
        binding.typesLabel.setText(placeStrings.typesHeader());
        widgets.ActionButton removeButton = binding.removeButton;
        removeButton.setText(strings.removePlaceLabel());
        // The remove button is labelled but disabled, and no branch in onAction re-enables it.
        removeButton.setEnabled(false);
        binding.confirmButton.setOnClick(new listeners.ViewClickListener(placeView, 29));
        placeView.adapter = new adapters.PlaceTypeAdapter((imaging.ImageLoader) component.imageLoader.get());
        view = placeView;
        // The service and launcher are stored only here; onAction ordinals 1 and 4 dereference
        // them.
        placesService = component.placesService();
        app.dispatch9.TransitionHost launcher = component.flows.flowLauncher();
        checks.Guard.ensureNotNull(launcher);
        flowLauncher = launcher;
    }

    public final void showPlaceTypes(app.tags.Tag kind) {
        // Anything that is not a PlaceTypeValue, null included, falls back to FAVOURITE, so a
        // fresh screen shows FAVOURITE as chosen.
        placetypes.PlaceTypeValue selected = !(kind instanceof placetypes.PlaceTypeValue) ? new placetypes.PlaceTypeValue(PlaceType.FAVOURITE) : (placetypes.PlaceTypeValue) kind;
        // Each type is mapped together with the selected value into a fresh list, which is emitted
        // whole on every call.
        List list = (List) placeTypes.stream().map(new callbacks.TypeMatcher(selected, 22)).collect(Collectors.toCollection(new collections.ListFactory(17)));
        emit(PlaceEvent.SHOW_SAVED_PLACE_TYPES, list);
    }

    @Override
    public final void onAction(app.session2.Action action) {
        app.errors.ErrorHandler onError = internal.Defaults.onError;
        app.session2.ActionWithValue event = (placeactions.PlaceAction) action;
        Enum type = event.type;
        Object value = event.value;
        // Ordinal 0 closes the screen, 1 saves, 2 stores the typed name, 3 changes the type, 4
        // starts a flow for the place; any other ordinal does nothing.
        int ordinal = ((placeactions.PlaceActionType) type).ordinal();
        if (ordinal != 0) {
            app.reactive.DisposableBag group = disposables;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            return;
                        }
                        // The flow's subscription joins the same disposables bag as the save
                        // observers, and its result is handed to PlaceResultHandler bound to this
                        // presenter.
                        app.dispatch9.TransitionHost launcher = this.flowLauncher;
                        app.message.Waypoint place = this.place;
                        flows.PlaceStep step = new flows.PlaceStep(launcher, place, 0);
                        app.dispatch9.CustomerScreenNavigator callback = new app.dispatch9.CustomerScreenNavigator(launcher, 4);
                        reactive.ActivityObservable started = ((navigation.ObservableFactory) launcher.factory).start(this, step, callback);
                        transforms.ResultMapper resultMapper = new transforms.ResultMapper(9);
                        reactive.ActivityObservable chained = com.bumptech.glide.d_2.o(new streamops.ChainedStream(started, resultMapper, 0));
                        results.PlaceResultHandler onResult = new results.PlaceResultHandler(this, 5);
                        reporting.ErrorReporter reporter = errorReporter;
                        group.add(chained.subscribe(onResult, new app.handlers.LoggingHandler(reporter, 18), internal.Defaults.emptyAction));
                        return;
                    }
                    // The cast throws ClassCastException for a value of another type; a null
                    // passes the cast and the list then shows FAVOURITE as selected.
                    showPlaceTypes(selectedType = (placetypes.PlaceTypeValue) value);
                    return;
                }
                // The name is only remembered here; it takes effect when a save builds or updates
                // the place.
                this.customName = (String) value;
                return;
            }
            app.message.Waypoint place = this.place;
            // Both save paths overwrite the place's label with placeName first.
            place.displayName = placeName;
            if (isNew) {
                savedplaces.PlacesService service = this.placesService;
                String name = this.customName;
                app.tags.Tag kind = selectedType;
                app.storage.PlacesStore store = (app.storage.PlacesStore) service.store;
                // Pre-increment takes the next id and advances the store counter before the write
                // runs: lastId 5 gives the new place id 6.
                int id = ++store.lastId;
                long currentTimeMillis = System.currentTimeMillis();
                app.places.suggest.SavedPlace saved = new app.places.suggest.SavedPlace(id, place, name, kind, currentTimeMillis);
                app.store.PlaceStore cache = store.cache;
                tasks.StoreTask task = new tasks.StoreTask(12, cache, saved);
                reactive.Completable completion = com.bumptech.glide.d_2.n(new completables.ActionCompletable(task, 2));
                SaveCallback onSaved = new SaveCallback(this, 0);
                app.reactive.observers.TaskObserver observer = new app.reactive.observers.TaskObserver(0, onError, onSaved);
                completion.subscribe(observer);
                group.add(observer);
                return;
            }
            savedplaces.PlacesService service = this.placesService;
            Integer id = this.placeId;
            app.message.Waypoint current = this.place;
            String name = this.customName;
            app.tags.Tag kind = selectedType;
            app.storage.PlacesStore store = (app.storage.PlacesStore) service.store;
            // get returns null when placeId has no entry, and that null goes to ofNullable, so the
            // updater has no existing place to act on.
            reactive.Observable existing = reactive.Observable.ofNullable((app.places.suggest.SavedPlace) ((LinkedHashMap) store.cache.places).get(id));
            core.PlaceUpdater updater = new core.PlaceUpdater(store, name, current, kind, 0);
            reactive.Completable completion = com.bumptech.glide.d_2.n(new taskops.ValueTask(7, existing, updater));
            // The callback's second argument is 1 here and 0 on the add path, the only difference
            // between the two callbacks.
            SaveCallback onSaved = new SaveCallback(this, 1);
            app.reactive.observers.TaskObserver observer = new app.reactive.observers.TaskObserver(0, onError, onSaved);
            completion.subscribe(observer);
            group.add(observer);
            return;
        }
        // Ordinal 0 is the only branch that closes the screen directly.
        close();
    }
}
