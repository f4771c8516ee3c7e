package app.dialogs;

import navigation.ObservableFactory;
import reactive.Completable;

/**
 * Shows the trip screen's dialogs: presenter opens a dialog for a parent screen and gives its results;
 * show() opens one and completes when the dialog is done, its result dropped.
 */
public final class TripDialogs {

    public final Object presenter;

    public TripDialogs(ObservableFactory presenter) {
        this.presenter = presenter;
    }

    /** Opens the dialog that the supplier makes; the tracker is told the request code it is launched with. */
    public Completable show(Object parent, Object dialog, Object tracker) {
        return Completable.create(handle -> handle.setDisposable(
                ((ObservableFactory) presenter).show(parent, dialog, tracker)
                        .subscribe(result -> { }, handle::onError, handle::onComplete)));
    }
}
