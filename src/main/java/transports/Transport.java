package transports;

/** The connection a suspended call is sent over. */
public interface Transport {
}
