package app.config3;

/**
 * One request for the TLS ECH config. The fetchers (DNS, pointers, encoded value) only pass it
 * along to the fetcher whose turn it is.
 */
public final class FetchRequest {
}
