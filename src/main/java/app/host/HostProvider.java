package app.host;

/** Gives the adapter of a host holder; the dispatcher builds the adapter itself. */
public interface HostProvider {
}
