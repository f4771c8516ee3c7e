package deliveryoptions;

/** The options of one delivery choice of the main screen (kind 0: the default, empty options). */
public final class DeliveryOptions {
    public final int kind;

    public DeliveryOptions(int kind) {
        this.kind = kind;
    }
}
