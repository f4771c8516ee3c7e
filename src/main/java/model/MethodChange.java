package model;

/**
 * A change of the passenger's payment methods to sync: the primary method, the details to save and
 * the secondary method, synced in that order.
 */
public final class MethodChange {
    public final Object primaryMethod;
    public final Object details;
    public final Object secondaryMethod;

    public MethodChange(Object primaryMethod, Object details, Object secondaryMethod) {
        this.primaryMethod = primaryMethod;
        this.details = details;
        this.secondaryMethod = secondaryMethod;
    }
}
