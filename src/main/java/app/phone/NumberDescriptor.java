package app.phone;

/** Describes one type of phone number of a region by the pattern its national numbers match. */
public final class NumberDescriptor {
    public final String numberPattern;

    public NumberDescriptor(String numberPattern) {
        this.numberPattern = numberPattern == null ? "" : numberPattern;
    }
}
