package observing;

/** Follows an ObservableSource: told each new value of the state, or the error that ended it. */
public interface StateObserver {
    void onNewData(Object value);

    void onError(Throwable error);
}
