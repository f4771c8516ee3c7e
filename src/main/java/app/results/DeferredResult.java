package app.results;

/**
 * A result that arrives later: the id of the request it answers, where it comes from, and the id of
 * what it made (null when nothing was made). The kind is kept as given.
 */
public final class DeferredResult {
    public final Object requestId;
    public final Object source;
    public final Long resultId;
    public final int kind;

    public DeferredResult(Object requestId, Object source, Long resultId, int kind) {
        this.requestId = requestId;
        this.source = source;
        this.resultId = resultId;
        this.kind = kind;
    }
}
