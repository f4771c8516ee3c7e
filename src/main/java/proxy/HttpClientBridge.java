package proxy;

/** The HTTP client the tag manager service hands to its dispatcher for sending hits. */
public interface HttpClientBridge {
}
