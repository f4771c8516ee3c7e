package app.sources;

/** A source of results built on another source (kind 10: the payment screen's source of payment results). */
public final class ResultSource {
    public final Object source;
    public final int kind;

    public ResultSource(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
