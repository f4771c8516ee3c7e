package app.controller;

/**
 * Where a session keeps its current view: the presenter that views are attached to, the view now
 * attached (null if none) and whether new views may still be attached.
 */
public final class ViewSlot {
    public Object presenter;
    public Object view;
    public boolean active = true;
    public Object log;

    public ViewSlot(Object presenter, Object log) {
        this.presenter = presenter;
        this.log = log;
    }
}
