package nn;

/** Looks up what is kept for an id (d); c tells whether it holds anything more to give. */
public interface a_2 {
    Object d(Object id);

    boolean c();
}
