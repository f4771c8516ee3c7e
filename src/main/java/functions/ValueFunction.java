package functions;

/**
 * A Function of any value, for handlers that take several kinds of value and cast them. Some
 * handlers implement the mapping as apply, others as applyCase; each name hands on to the other,
 * so an implementation overrides exactly one of them.
 */
public interface ValueFunction extends Function<Object, Object> {
    @Override
    default Object apply(Object value) {
        return applyCase(value);
    }

    default Object applyCase(Object value) {
        return apply(value);
    }
}
