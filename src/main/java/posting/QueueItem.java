package posting;

/**
 * An entry of a post queue: an event that waits for the server's acknowledgement, or a plain post.
 */
public interface QueueItem {
    boolean isEvent();
}
