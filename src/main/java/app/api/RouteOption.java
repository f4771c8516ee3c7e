package app.api;

/** One option of the checkout options sheet; its label is its text. */
public final class RouteOption {
    public final String label;

    public RouteOption(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
