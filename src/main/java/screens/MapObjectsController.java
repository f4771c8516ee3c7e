package screens;

import java.util.ArrayList;
import java.util.List;

import adapters.SourceAdapter;
import addresses.AddressStateSource;
import app.phone.metadata.ScreenRouter;
import mapobjectdata.MapObjectsRepository;
import mapobjects.MapObject;
import state.StateStore;
import subscriptions.CompositeSubscription;

/**
 * Shows the map objects of the main screen: it starts from the objects already in the address state
 * store, then follows the added and removed streams and the map objects repository (the screen wires
 * those subscriptions into disposables).
 */
public final class MapObjectsController {
    public final BaseOrderScreen screen;
    public final ScreenRouter router;
    /** The source of the map objects' state (a SourceAdapter around the address state source). */
    public SourceHolder suggestionsHolder = new SourceHolder(new SourceAdapter(new AddressStateSource(new StateStore()), 0));
    public MapObjectsRepository mapObjectsRepository = new MapObjectsRepository();
    /** Set once the existing objects were added. */
    public boolean started;
    public final CompositeSubscription disposables = new CompositeSubscription();
    /** The objects now shown. */
    public final List<MapObject> shown = new ArrayList<>();

    public MapObjectsController(BaseOrderScreen screen, ScreenRouter router) {
        this.screen = screen;
        this.router = router;
    }

    /** Shows one more object. */
    public void addMapObject(MapObject object) {
        shown.add(object);
        object.setVisible(true);
    }

    /** Shows every object again (after the subscriptions are in place). */
    public void refresh() {
        for (MapObject object : shown) {
            object.setVisible(true);
        }
    }

    /** Holds the source the controller reads. */
    public static final class SourceHolder {
        public final Object source;

        public SourceHolder(Object source) {
            this.source = source;
        }
    }
}
