package app.payment;

import posting.ItemQueue;

/** The posts queued for the server, oldest first; synchronize on the store to use the queue. */
public final class ItemStore {
    public final ItemQueue items = new ItemQueue();
}
