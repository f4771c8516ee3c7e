package routing;

import java.util.Objects;

/**
 * Two values that travel together through a payment stream: the account types offered (methods)
 * and the selected route entry, or a card ride's pickup and drop-off.
 */
public final class RouteSummary {
    public final Object methods;
    public final Object entry;

    public RouteSummary(Object methods, Object entry) {
        this.methods = methods;
        this.entry = entry;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RouteSummary)) {
            return false;
        }
        RouteSummary that = (RouteSummary) other;
        return Objects.equals(methods, that.methods) && Objects.equals(entry, that.entry);
    }

    @Override
    public int hashCode() {
        return Objects.hash(methods, entry);
    }

    @Override
    public String toString() {
        return "RouteSummary(" + methods + ", " + entry + ")";
    }
}
