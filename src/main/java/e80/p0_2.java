package e80;

/**
 * A marker for declarations that carry extra data; TagProvider adds its tag. Callers use no
 * member of it.
 */
public interface p0_2 {
}
