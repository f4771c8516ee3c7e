package contract;

/**
 * How a list item is shown: plain or as succeeded.
 */
public enum ItemState {
    NORMAL,
    SUCCESS
}
