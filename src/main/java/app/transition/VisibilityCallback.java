package app.transition;

/** Told whether any activity is on screen (enabled) or none is. */
public interface VisibilityCallback {
    void setEnabled(boolean enabled);
}
