package filters;

/** A node that lets values through a check; with no predicate set, every value passes. */
public class FilterNode {
    /** The check a value must pass, or null. */
    public Check predicate;

    public FilterNode(Check predicate) {
        this.predicate = predicate;
    }

    /** Decides whether one value passes. */
    public interface Check {
        boolean check(Object value);
    }
}
