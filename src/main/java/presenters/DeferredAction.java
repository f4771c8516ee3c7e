package presenters;

import java.util.function.Function;

import api.PlaceSaveRequest;
import app.data2.PlaceSaver;
import geo.PlaceRef;
import reactive.Completable;
import reactive.Single;
import repositories.RemotePlaceRepository;

/** A step applied to a result once it arrives, with the target and value it was made with; picked by kind. */
public final class DeferredAction implements Function<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object value;

    public DeferredAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 22: {
                // The looked-up place is saved through the saver's repository; then the selection
                // it was looked up for is the result.
                PlaceSaver saver = (PlaceSaver) target;
                PlaceSaveRequest request = new PlaceSaveRequest();
                request.place = (PlaceRef) result;
                Object saved = ((RemotePlaceRepository) saver.repository).api.service.submit(request);
                if (saved instanceof Completable) {
                    return ((Completable) saved).andThenReturn(value);
                }
                if (saved instanceof Single) {
                    return ((Single<?>) saved).map(ignored -> value);
                }
                return value;
            }
            default:
                return result;
        }
    }
}
