/*
 * Holds a single int that is set once at construction and never changes.
 */
package app.value;

public final class IntWrapper {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
