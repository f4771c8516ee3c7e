package util.compare;

/**
 * Marks the views that show a diffed list.
 */
public interface ListCallback {
}
