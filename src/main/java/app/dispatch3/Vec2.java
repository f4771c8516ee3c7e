/*
 * Names the two components of a ValueVector as x (index 0) and y (index 1).
 */
package app.dispatch3;

/** A two-component animation vector: x and y. */
public final class Vec2 extends ValueVector {
    public Vec2(float x, float y) {
        super(x, y);
    }

    public float getX() {
        return get(0);
    }

    public float getY() {
        return get(1);
    }

    @Override
    public String toString() {
        // Prints x as v1 and y as v2.
        return "Vec2: v1 = " + getX() + ", v2 = " + getY();
    }
}
