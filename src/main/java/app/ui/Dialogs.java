package app.ui;

import app.streams.Stream2;

/**
 * Dialogs asked for outside a screen's own dialog host: each one goes out on requests, which the
 * screen in front observes and shows.
 */
public final class Dialogs {
    public static final Stream2 requests = new Stream2();
    /** Dialogs taken down by what asked for them (a screen's overlay hidden): the screen showing one dismisses it. */
    public static final Stream2 dismissals = new Stream2();

    private Dialogs() {
    }

    public static void show(Object dialog) {
        requests.onNext(dialog);
    }

    public static void dismiss(Object dialog) {
        dismissals.onNext(dialog);
    }
}
