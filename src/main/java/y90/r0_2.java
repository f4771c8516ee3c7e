package y90;

/** The constructor of a type: a gives the classifier it was declared by, or null when it has none. */
public interface r0_2 {
    e80.i_2 a();
}
