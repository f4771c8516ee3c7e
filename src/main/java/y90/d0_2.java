package y90;

/** A simple type: the default type a classifier (e80.i_2) gives from t. */
public interface d0_2 {
}
