package app.message;

/** Where the item selection screen's items come from; the screen keeps it in its callback. */
public interface ItemSource {
}
