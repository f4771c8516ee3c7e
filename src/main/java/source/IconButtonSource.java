package source;

/**
 * An icon button of a screen: shown or hidden, and clickable.
 */
public interface IconButtonSource {
    void setVisible(boolean visible);

    void setOnClick(Runnable action);
}
