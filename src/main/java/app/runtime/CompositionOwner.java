package app.runtime;

/** A composition that owns recompose scopes and the observations they record. */
public interface CompositionOwner {
}
