package app.runtime;

/** A state value computed from other state values; a composition tracks it apart from plain state. */
public interface DerivedValue {
}
