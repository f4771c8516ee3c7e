package scheduling;

/** Resolves a payment value when one is present; the payment callbacks bind it to the value's mapper. */
public interface Resolver {
}
