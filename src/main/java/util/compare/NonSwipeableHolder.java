package util.compare;

/**
 * Marks a list row holder that can neither be swiped away nor dragged.
 */
public interface NonSwipeableHolder {
}
