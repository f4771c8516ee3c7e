package a90;

/**
 * Visitor of the elements of one array-valued annotation argument, as an argument visitor hands it
 * out for the array's name (null when the array is skipped).
 */
public interface n_2 {
}
