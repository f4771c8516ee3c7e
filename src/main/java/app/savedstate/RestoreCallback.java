package app.savedstate;

// Receives the result of a launched activity, also when it arrives after the screen was rebuilt.
public interface RestoreCallback {
    void onRestore(Object result);
}
