package kotlin.jvm.internal;

/**
 * A function object that knows how many arguments it takes.
 */
public interface m_2 {
    int getArity();
}
