package persistence;

/** A step run by the event store on its database or on a cursor read from it. */
public interface StoreFunction extends java.util.function.Function<Object, Object> {
}
