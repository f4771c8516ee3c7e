package views;

import java.util.WeakHashMap;

/** Per-view state kept for views while they live (their running animators, for example); keys are weak. */
public final class ViewRegistry {
    public static final WeakHashMap<Object, Object> views = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
