package binding;

import app.transition.ControllerView;

/** Holds the presenter that a controller is to be bound to. */
public final class PresenterBinding {
    public final ControllerView presenter;

    public PresenterBinding(ControllerView presenter) {
        this.presenter = presenter;
    }
}
