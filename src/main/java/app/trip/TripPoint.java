/*
 * An immutable label and value pair, both set once in the constructor.
 */
package app.trip;

public final class TripPoint {
    public final String label;
    public final String value;

    public TripPoint(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
