package app.mappers;

/**
 * Maps the driver-account streams of the main menu (kind 20): the driver status is handed on as
 * it is, so an empty value means "no driver account".
 */
public final class StatusMapper implements java.util.function.Function<Object, Object>,
        io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public StatusMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
