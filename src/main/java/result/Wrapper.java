package result;

/** A result handed on as one value; content is what it carries. */
public final class Wrapper {
    public final Object content;

    public Wrapper(Object content) {
        this.content = content;
    }
}
