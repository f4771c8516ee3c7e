package app.sequence;

/**
 * A mapping step of a sequence: turns one value into the next.
 */
public interface CollapseListener {
    Object invoke(Object value);
}
