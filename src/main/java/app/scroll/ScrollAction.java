package app.scroll;

/** Runs after the list has laid out its rows (for example to scroll to a row). */
public interface ScrollAction extends Runnable {
}
