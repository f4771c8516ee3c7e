package app.cameraimpl;

/**
 * A surface of a capture session that is made only when the session opens; the session maps each one
 * to the Surface it was given.
 */
public abstract class DeferrableSurface {
}
