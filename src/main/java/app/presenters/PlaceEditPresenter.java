package app.presenters;

import action.ActionPayload;
import app.action.ActionEvent;
import app.checkout.CheckoutFragment;
import app.di.AppComponent2;
import app.event.PlaceEditAction;
import app.message.Address;
import app.orderstate.OrderScreen;
import app.places.suggest.CategoryTag;
import app.tasks.ComponentHolder;
import app.transition.TransitionType;

/**
 * Screen for adding or editing a saved place: its name (label), its type and its address. The
 * view is the place-editing kind (1) of CheckoutFragment. Saving sets saving and closes the
 * screen; the caller then reads address (passed on only while saving is set), label and
 * categoryTag.
 */
public final class PlaceEditPresenter extends OrderScreen {
    // The place the screen was opened for: a saved place's kind or the waypoint to save.
    public final Object place;
    // True when a new place is added, false when a saved one is edited.
    public final boolean adding;
    public final Form form = new Form();
    public final Environment environment = new Environment();

    public boolean saving;
    public Address address;
    public Object placeId;
    public String placeName;
    public Object placeDetails;
    public String addressText;
    public String label;
    public CategoryTag categoryTag;
    public TransitionType transition;
    /** The user's saved places (the catalog of AppComponent2.placeMultiHolder). */
    public app.holder4.MultiHolder places;

    public PlaceEditPresenter(ComponentHolder holder, Object place, boolean adding) {
        super(holder);
        this.place = place;
        this.adding = adding;
        if (place instanceof Address) {
            form.selectedAddress = (Address) place;
            address = (Address) place;
        }
    }

    @Override
    public void bindDetails(AppComponent2 component) {
        rootPresenter = new CheckoutFragment(createActor(), 1);
        places = component.placeMultiHolder();
    }

    @Override
    public TransitionType getLayoutDirection() {
        return transition != null ? transition : TransitionType.TO_BOTTOM;
    }

    /** The place-editing view's actions (PlaceEditAction). */
    public void onEvent(ActionEvent event) {
        ActionPayload payload = (ActionPayload) event;
        switch ((PlaceEditAction) payload.type) {
            case EXIT:
                saving = false;
                close();
                return;
            case SAVE:
                saving = true;
                save();
                close();
                return;
            case CHANGE_NAME:
                // The name input sends its text as an Optional.
                label = ((java.util.Optional<?>) payload.value).map(String::valueOf).orElse(null);
                return;
            case SELECT_PLACE_TYPE:
                if (payload.value instanceof CategoryTag) {
                    categoryTag = (CategoryTag) payload.value;
                }
                return;
            case EDIT_ADDRESS:
            default:
                // The address is picked on its own screen, which sets form.selectedAddress.
                if (form.selectedAddress != null) {
                    address = form.selectedAddress;
                }
        }
    }

    /**
     * Keeps the place in the saved places: an edited one takes the name given (and the type chosen),
     * a new one the next id, the name and the type (a favourite unless another was chosen). The
     * store then sends its places on its stream.
     */
    private void save() {
        app.store.PlaceStore store = ((app.tasks.PlaceCatalog) places.source).store;
        String name = label != null ? label : placeName;
        java.util.ArrayList<Object> snapshot;
        synchronized (store) {
            app.places.suggest.SavedPlace saved = (app.places.suggest.SavedPlace) store.places.get(placeId);
            if (saved == null) {
                int id = 1;
                for (Object key : store.places.keySet()) {
                    id = Math.max(id, (Integer) key + 1);
                }
                saved = new app.places.suggest.SavedPlace(id, (app.message.Waypoint) place, name,
                        categoryTag != null ? categoryTag : new CategoryTag(app.places.suggest.PlaceCategory.FAVOURITE),
                        System.currentTimeMillis());
                store.places.put(id, saved);
            } else {
                saved.customLabel = name;
                if (categoryTag != null) {
                    saved.tag = categoryTag;
                }
            }
            store.count++;
            snapshot = new java.util.ArrayList<>(store.places.values());
        }
        ((app.streams.Stream2) store.updates).onNext(snapshot);
    }

    /** Ends the screen; a save sets saving first, so the caller sees the address. */
    public void close() {
        if (saving && form.selectedAddress != null) {
            address = form.selectedAddress;
        }
        finish2();
    }

    /** What the form currently shows. */
    public static final class Form {
        public Address selectedAddress;
    }

    /** Texts of the screen, by locale (null = the current one). */
    public static final class Environment {
        public final Texts texts = locale -> new Labels();
    }

    public interface Texts {
        Labels get(Object locale);
    }

    /** Default labels of the home and work places. */
    public static final class Labels {
        public String homeLabel() {
            return "Home";
        }

        public String workLabel() {
            return "Work";
        }
    }
}
