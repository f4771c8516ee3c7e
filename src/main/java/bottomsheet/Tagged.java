/*
 * Immutable pair of an arbitrary value and the int index it is tagged with.
 */
package bottomsheet;

public final class Tagged {
    public final int index;
    public final Object value;

    public Tagged(Object obj, int i) {
        this.index = i;
        this.value = obj;
    }
}
