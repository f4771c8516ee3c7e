/*
 * An immutable whole-pixel point, compared by its x and y.
 */
package geometry;

/** A point in whole pixels. */
public final class IntPoint {
    public final int x;
    public final int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntPoint && ((IntPoint) other).x == x && ((IntPoint) other).y == y;
    }

    @Override
    public int hashCode() {
        // Multiplies x by 31 before adding y, so (1, 0) hashes to 31 and (0, 1) hashes to 1.
        return 31 * x + y;
    }

    @Override
    public String toString() {
        return "IntPoint(" + x + ", " + y + ")";
    }
}
