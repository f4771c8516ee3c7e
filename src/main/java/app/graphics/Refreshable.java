package app.graphics;

/** Something drawn that can be asked to draw itself again. */
public interface Refreshable {
    void refresh();
}
