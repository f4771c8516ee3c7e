package app.ui.binding;

/** Fills a bound view with a model (a list row's binder). */
public interface ModelBinder<M, V> {
    void bind(M model, V view);
}
