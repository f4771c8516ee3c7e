package app.viewindex;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The text index: the texts seen on each screen, by the screen's class name. Kept in memory only. */
public final class TextIndexer {
    private static final Map<String, Set<String>> TEXTS = new LinkedHashMap<>();

    private TextIndexer() {
    }

    /** Adds the view's text to the index of the screen it is shown on. */
    public static void index(View view, Object rootView, String screenName) {
        String text = ViewTexts.textOf(view);
        if (text == null || text.isEmpty()) {
            return;
        }
        synchronized (TEXTS) {
            TEXTS.computeIfAbsent(screenName, k -> new LinkedHashSet<>()).add(text);
        }
    }

    /** The texts indexed for the screen, in the order they were first seen. */
    public static Set<String> textsOf(String screenName) {
        synchronized (TEXTS) {
            Set<String> texts = TEXTS.get(screenName);
            return texts == null ? new LinkedHashSet<>() : new LinkedHashSet<>(texts);
        }
    }
}
