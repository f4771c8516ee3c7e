package functions;

/** Combines two values into one. */
public interface PairFunction {
    Object apply(Object first, Object second);
}
