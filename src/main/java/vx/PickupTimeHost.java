package vx;

/**
 * The pickup time screen as its controller sees it.
 */
public interface PickupTimeHost {
}
