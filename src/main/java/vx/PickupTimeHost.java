package vx;

/**
 * The pickup time screen as its controller sees it: the view its controller binds while it shows.
 */
public interface PickupTimeHost extends app.transition.ControllerView {
}
