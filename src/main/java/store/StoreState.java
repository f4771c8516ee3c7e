package store;

/** The data of a persistent store as read from it. */
public class StoreState {
}
