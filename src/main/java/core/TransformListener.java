package core;

/**
 * Told when the transform of a camera preview changes.
 */
public interface TransformListener {
    void onTransformChanged(TransformInfo transformation);
}
