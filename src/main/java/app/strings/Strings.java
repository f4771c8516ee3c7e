package app.strings;

/**
 * The texts of the order-details screen.
 */
public interface Strings {
    String getTitle();

    String getMapLabel();
}
