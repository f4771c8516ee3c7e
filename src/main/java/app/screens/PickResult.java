package app.screens;

/** Receives the photo the user picked (from the camera or the gallery). */
public interface PickResult extends java.util.function.Consumer<Object> {
}
