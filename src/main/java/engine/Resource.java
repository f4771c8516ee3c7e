package engine;

/** A loaded resource kept by the engine (for example a decoded image). */
public interface Resource {
}
