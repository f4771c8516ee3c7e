package listeners;

/** A listener of a work constraint (such as the network), kept in the shared callback's request set. */
public interface ConstraintListener {
}
