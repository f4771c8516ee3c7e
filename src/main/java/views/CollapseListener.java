package views;

import java.util.WeakHashMap;

/**
 * The views whose collapse is under way, each with what collapses it; keys are weak, so a view
 * that is dropped leaves the registry by itself.
 */
public final class CollapseListener {
    public static final WeakHashMap registry = new WeakHashMap();

    private CollapseListener() {
    }
}
