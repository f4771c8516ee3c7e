package app.orderstate;

/**
 * Where the trip screen sends the user when it closes after a failed or cancelled order.
 */
public enum OrderScreenAction {
    RECREATE_ORDER,
    PICKUP_LOCATION
}
