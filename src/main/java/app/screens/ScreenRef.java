package app.screens;

/** Refers to a screen through its view, which is set once the view exists. */
public final class ScreenRef {
    public Object view;

    public ScreenRef(Object view) {
        this.view = view;
    }

    public ScreenRef() {
    }
}
