package binding;

/** Ties a presenter to the view bound to it now: view is null while no view is bound. */
public final class ListenerBinding {

    public Object view;
}
