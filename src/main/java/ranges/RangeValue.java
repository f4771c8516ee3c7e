/*
 * Holds a fixed pair of int bounds; equality, hashing and printing all go by both bounds, so two
 * ranges with equal bounds are interchangeable as map keys.
 */
package ranges;

/** A range of whole numbers from first to last, both included. */
public final class RangeValue {
    public final int first;
    public final int last;

    public RangeValue(int first, int last) {
        this.first = first;
        this.last = last;
    }


    @Override
    public boolean equals(Object other) {
        return other instanceof RangeValue && ((RangeValue) other).first == first && ((RangeValue) other).last == last;
    }

    @Override
    public int hashCode() {
        // For example, 2..5 hashes to 2*31+5 = 67; large bounds simply wrap around in int
        // arithmetic.
        return first * 31 + last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
