package app.holder5;

/** Holds the swipe callback of a swipe list view; the view keeps none yet (its field starts null). */
public final class SwipeCallbackHolder {
    public Object callback;
}
