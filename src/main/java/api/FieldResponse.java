package api;

/** A response that carries one value, which may be missing. */
public class FieldResponse {
    public Object value;
}
