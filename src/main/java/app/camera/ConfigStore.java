package app.camera;

/**
 * Gives a surface provider the surface it asked for.
 */
public interface ConfigStore {
    void configure(SurfaceProvider surfaceProvider);
}
