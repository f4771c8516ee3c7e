package api;

/** A query sent to the API through the cache-first loader. */
public class QueryRequest {
}
