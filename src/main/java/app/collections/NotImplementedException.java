package app.collections;

/** Thrown by a branch that has no implementation. */
public class NotImplementedException extends RuntimeException {

    public NotImplementedException() {
        super("An operation is not implemented.");
    }
}
