package app.rxfunctions;

/** A function of three values, as the stream combiners call it. */
public interface TripleFunction {
    Object apply(Object first, Object second, Object third) throws Exception;
}
