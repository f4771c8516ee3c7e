package app.filter;

/** Decides for each value whether it passes (d), and gives the state to send when it does (c). */
public interface c_2 {
    boolean d(Object value);

    Object c();
}
