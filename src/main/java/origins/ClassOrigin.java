package origins;

/** Where a class found by reflection comes from; the class lookup loads these values before resolving. */
public enum ClassOrigin {
}
