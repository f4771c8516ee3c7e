package app.lifecycle;

/** The lifecycle of the screen a presenter belongs to, as its component hands it out. */
public interface ScreenLifecycle {
}
