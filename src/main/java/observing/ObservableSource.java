package observing;

import java.util.concurrent.Executor;

/** A state that observers can follow; each observer is called on the executor it was added with. */
public interface ObservableSource {
    void addObserver(Executor executor, StateObserver observer);

    void removeObserver(StateObserver observer);
}
