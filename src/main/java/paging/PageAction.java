package paging;

/**
 * Actions of a paged list.
 */
public enum PageAction {
    LOAD_MORE
}
