package api;

/** An order as a search or a failed create returns it (PassengerOrder is one). */
public interface FailureInfo {
}
