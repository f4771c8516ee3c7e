package handlers;

/**
 * Maps a server answer for its owner. Kind 5: the prepare-order answer for a draft (owner the
 * order preparer, extra the draft) is handed on as the prepared result.
 */
public final class ResultHandler implements java.util.function.Function<Object, Object>,
        io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ResultHandler(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
