package app.values;

/**
 * A phone number as the user enters it: first is the number helper, second the country code and
 * third the digits typed. The kind is kept as given.
 */
public final class PhoneEntry {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public PhoneEntry(int kind) {
        this.kind = kind;
    }

    /** The national part of the number: the digits typed (third). */
    public String nationalNumber() {
        return (String) third;
    }
}
