package app.api;

/**
 * A server answer listing items.
 */
public final class ItemsResponse {
    public java.util.ArrayList items;
}
