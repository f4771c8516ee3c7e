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
 * intent from being published twice.
 */
public final class DeepLinks {
    public static final Set<String> supportedActions = Collections.unmodifiableSet(new HashSet<>(
            java.util.Arrays.asList(Intent.ACTION_VIEW, Intent.ACTION_MAIN)));
    public static final Set<String> supportedCategories = Collections.unmodifiableSet(new HashSet<>(
            java.util.Arrays.asList(Intent.CATEGORY_DEFAULT, Intent.CATEGORY_BROWSABLE, Intent.CATEGORY_LAUNCHER)));
    public static final ValueSubject events = ValueSubject.create();
    public static Intent lastIntent;

    private DeepLinks() {
    }
}
