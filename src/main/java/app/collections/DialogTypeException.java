package app.collections;

/** A dialog was asked for with a type that has no dialog. */
public class DialogTypeException extends IllegalArgumentException {

    public final int kind;

    public DialogTypeException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
