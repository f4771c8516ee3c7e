package api;

/** A response of the API that carries one value. */
public class ApiResponse {
    public Object value;
}
