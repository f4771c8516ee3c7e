package endpoints;

/** A server endpoint the app resolved and connected to; describe() is its text for the log. */
public interface ResolvedEndpoint {
    String describe();
}
