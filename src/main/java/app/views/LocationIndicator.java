package app.views;

/** A view that shows whether the location is known. */
public interface LocationIndicator {
    void setActive(boolean active);
}
