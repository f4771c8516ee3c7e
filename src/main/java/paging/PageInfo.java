package paging;

/** Where a page of a list stands; a list result carries it with the page's items. */
public class PageInfo {
}
