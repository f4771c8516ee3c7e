package app.checkout.screens;

/**
 * The screen (activity) that shows a page; the page's view factories cast it to the activity
 * they were made for.
 */
public interface PageHost {
}
