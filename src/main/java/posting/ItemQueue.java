package posting;

import java.util.ArrayDeque;

/**
 * The items of a post queue in sending order; acknowledgements take them from the head.
 */
public final class ItemQueue extends ArrayDeque<QueueItem> {
}
