package functions;

/** Makes one value from four (the latest values of four sources, for example). */
public interface FourArgFunction {
    Object apply(Object first, Object second, Object third, Object fourth);
}
