package app.orders;

/** An order as the order lists sort it: by when it was created, is scheduled for, or last changed (epoch ms). */
public interface OrderRecord {
    long getCreatedAt();

    long getScheduledAt();

    long getUpdatedAt();
}
