package app.ui.binding;

/** A view (or view holder) that a view binder binds a model to. */
public interface BindingView {
}
