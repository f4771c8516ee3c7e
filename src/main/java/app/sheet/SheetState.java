package app.sheet;

/** The bottom sheet a screen shows over its content; a screen with none holds null. */
public interface SheetState {
}
