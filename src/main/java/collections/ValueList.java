package collections;

/** A vector of values: the first size slots of content hold them, in order. */
public final class ValueList {
    public Object[] content;
    public int size;

    public ValueList(Object[] content, int size) {
        this.content = content;
        this.size = size;
    }
}
