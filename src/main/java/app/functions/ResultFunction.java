package app.functions;
import functions.Function;


import app.api.OperationResult;
import reactive.Completable;
import reactive.Observable;
import reactive.Single;

/** The small result functions of the presenters; kind picks which. */
public final class ResultFunction implements Function<Object, Object> {
    public final int kind;

    public ResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 27:
                // A flat-map step: a stream is followed as it is, any other result is emitted once.
                if (value instanceof Observable || value instanceof Single || value instanceof Completable) {
                    return value;
                }
                return Observable.fromNullable(value);
            case 29:
                // The cards were read: the operation went through.
                return OperationResult.OK;
            default:
                return value;
        }
    }
}
