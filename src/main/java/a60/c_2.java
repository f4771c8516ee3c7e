package a60;

/** The disposed marker: stored in a subscription slot once that slot has been disposed. */
public enum c_2 implements x50.Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
