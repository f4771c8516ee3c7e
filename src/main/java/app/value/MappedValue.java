package app.value;

/** A value made by a mapping step from a stream value (what a collapse listener answers). */
public interface MappedValue {
}
