package app.camera.results;

import java.util.HashSet;
import java.util.Set;

/**
 * Hands each completed capture result to the listeners waiting for one; a listener whose result
 * came is removed.
 */
public class CaptureResultHandler {
    public final Set<Object> listeners = new HashSet<>();
}
