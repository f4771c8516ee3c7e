package result;

/** The outcome of a request, carrying its value (null when there is none). */
public abstract class BaseResult {
    public final Object value;

    protected BaseResult(Object value) {
        this.value = value;
    }
}
