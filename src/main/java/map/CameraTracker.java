package map;

/** Follows the map camera's moves once started; started keeps it from being started twice. */
public abstract class CameraTracker {
    public boolean started;

    public abstract void start();
}
