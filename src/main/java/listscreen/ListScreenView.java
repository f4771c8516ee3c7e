package listscreen;

/** A screen view with one scrolling list, whose scroll position the presenter can set or clear. */
public interface ListScreenView {

    /** The list's scroll position: null clears a kept position, so the list starts from the top. */
    interface PositionedList {
        void setPosition(Object position);
    }

    PositionedList getList();
}
