package presenters;

/**
 * Run once a saved place is stored: kind 0 after a new place is added, kind 1 after a place is
 * edited. Either way the place screen is done and closes.
 */
public final class SaveCallback implements Runnable, io.reactivex.rxjava3.functions.Action {
    public final SavedPlacePresenter presenter;
    public final int kind;

    public SaveCallback(SavedPlacePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        presenter.close();
    }
}
