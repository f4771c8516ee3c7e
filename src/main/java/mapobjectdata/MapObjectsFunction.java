package mapobjectdata;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import reactive.ActivityObservable;

/**
 * Steps of the main screen's map object streams over one repository, by kind: as a flat-map
 * function (1, 3, 5, 7) it hands each update on as a one-value stream; as a tracker (2) it keeps
 * the latest update as the repository's known state; as a filter (6) it keeps the updates that
 * are there.
 */
public final class MapObjectsFunction implements Function<Object, Object>, Predicate<Object>, Consumer<Object> {
    public final MapObjectsRepository repository;
    public final int kind;

    public MapObjectsFunction(MapObjectsRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object update) {
        return ActivityObservable.just(update);
    }

    @Override
    public boolean test(Object update) {
        return update != null;
    }

    @Override
    public void accept(Object update) {
        repository.initialState = update;
    }
}
