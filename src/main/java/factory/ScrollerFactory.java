package factory;

/** Makes a new smooth scroller (a RecyclerView.SmoothScroller) each time a list scrolls to an item. */
public interface ScrollerFactory {
    Object invoke();
}
