package json;

/** Makes a new, empty object of one type for a JSON reader to fill. */
public interface InstanceFactory {
    Object create();
}
