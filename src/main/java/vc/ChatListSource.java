package vc;

/**
 * A screen's list view as its presenter sees it; T is the item wrapper type (view holder and
 * data) the list shows.
 */
public interface ChatListSource<T> {
}
