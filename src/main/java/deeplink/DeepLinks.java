package deeplink;

import android.content.Intent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import subjects.ValueSubject;

/**
 * Deep links and notification taps that reach the launcher. The launcher accepts an intent only
 * when its action is supported and all its categories are, and then publishes its parameters on
 * events; the latest event is kept for a flow that subscribes later. lastIntent stops the same
 * intent from being published twice. A link is handled once: the link kept goes to the first screen
 * that starts after it (all that screen's handlers), not to a later one.
 */
public final class DeepLinks {
    public static final Set<String> supportedActions = Collections.unmodifiableSet(new HashSet<>(
            java.util.Arrays.asList(Intent.ACTION_VIEW, Intent.ACTION_MAIN)));
    public static final Set<String> supportedCategories = Collections.unmodifiableSet(new HashSet<>(
            java.util.Arrays.asList(Intent.CATEGORY_DEFAULT, Intent.CATEGORY_BROWSABLE, Intent.CATEGORY_LAUNCHER)));
    public static final ValueSubject events = ValueSubject.create();
    public static Intent lastIntent;
    private static Object takenLink;
    private static Object taker;

    /** Whether the kept link goes to this screen, which started after it: the first such screen takes it. */
    public static synchronized boolean takenBy(Object link, Object screen) {
        if (link != takenLink) {
            takenLink = link;
            taker = screen;
        }
        return taker == screen;
    }

    private DeepLinks() {
    }
}
