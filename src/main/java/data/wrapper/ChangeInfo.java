package data.wrapper;

/** Converts a value to the vector that animations work on (a function of one argument). */
public final class ChangeInfo {
    public final Object convert;

    public ChangeInfo(Object convert) {
        this.convert = convert;
    }
}
