package app.api;
import app.api.ConflictingProfile;

/**
 * ConflictingProfile sent with an order; flags holds the order's option flags as the server gave them.
 * EMPTY stands for an order without settings.
 */
public final class OrderSettings {
    public static final OrderSettings EMPTY = new OrderSettings();

    public Object flags;
}
