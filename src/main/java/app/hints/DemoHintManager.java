package app.hints;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.demo.DemoScreen;
import app.sync.PreferenceStore;
import reactive.Clock;
import reactive.Completable;

/**
 * Decides when a screen shows its one-time demo hint (the swipe hint of the cards list). The hint
 * is due once the list has items and the hint was not shown before; the screen marks it shown.
 */
public final class DemoHintManager {
    /** How long the list is shown before the hint plays. */
    private static final long HINT_DELAY_MS = 1000L;
    /** The flag the cards screen sets once its hint was shown (DemoScreen.CARDS is the only demo screen). */
    private static final String CARDS_HINT_KEY = "DEMO_SWIPE_FOR_CARDS_LIST";

    public final Object preferences;
    public final Clock scheduler;

    public DemoHintManager(PreferenceStore preferences, Clock scheduler) {
        this.preferences = preferences;
        this.scheduler = scheduler;
    }

    /** A completable that completes when the hint should play, or null when there is none to show. */
    public Completable showHint(List<?> items, DemoScreen screen) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        String shown = ((PreferenceStore) preferences).getString(CARDS_HINT_KEY, null);
        if (Boolean.parseBoolean(shown)) {
            return null;
        }
        return Completable.create(handle -> handle.setDisposable(
                scheduler.schedule(handle::onComplete, HINT_DELAY_MS, TimeUnit.MILLISECONDS)));
    }
}
