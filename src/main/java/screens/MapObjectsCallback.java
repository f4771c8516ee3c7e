package screens;

import java.util.function.Consumer;
import java.util.function.Predicate;

import mapobjects.MapObject;

/**
 * The main screen's callbacks on its map objects controller, by kind: 6 shows an added object,
 * 7 hides a removed one, 10 lets updates through once the controller has started, and the
 * others (0, 1, 2, 5, 8, 9, 11: updates of the objects' streams) show an object they carry that
 * is not shown yet.
 */
public final class MapObjectsCallback implements Consumer<Object>, Predicate<Object> {
    public final MapObjectsController controller;
    public final int kind;

    public MapObjectsCallback(MapObjectsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (!(value instanceof MapObject)) {
            return;
        }
        MapObject object = (MapObject) value;
        if (kind == 7) {
            controller.shown.remove(object);
            object.setVisible(false);
        } else if (!controller.shown.contains(object)) {
            controller.addMapObject(object);
        }
    }

    @Override
    public boolean test(Object value) {
        return controller.started && value != null;
    }
}
