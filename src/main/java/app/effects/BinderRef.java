package app.effects;

/** A binder that a slot registers while it is active. */
public interface BinderRef {
}
