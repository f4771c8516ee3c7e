package sources;

/** Where a delivery order's data comes from. */
public interface DeliverySource {
}
