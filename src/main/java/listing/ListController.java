package listing;

/** Drives a list screen; view is the presenter of the list it updates. */
public class ListController {
    public Object view;
}
