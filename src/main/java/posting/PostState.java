package posting;

/**
 * Where a queue of posts to the server stands.
 */
public enum PostState {
    IDLE,
    SENDING,
    WAITING_ACK
}
