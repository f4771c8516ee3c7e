package delivery;

/**
 * Settings of the delivery entry of the main screen: whether it is on, the options and tariff of
 * its first and second choice, and where the profile and session come from.
 */
public class DeliveryConfig {
    public final int kind;
    public Boolean enabled = Boolean.FALSE;
    public Object firstOptions;
    public Object secondOptions;
    public Object primaryTariff;
    public Object secondaryTariff;
    public Object profileSource;
    public Object sessionSource;
    /** Where a delivery order's customer data is sent: how (ordinal 0 POST body, 1 query parameter), the address, the entity it is for, and whether it opens in the external browser. */
    public DeliveryMethod method;
    public Object url;
    public Object entityId;
    public boolean external;

    public DeliveryConfig(int kind) {
        this.kind = kind;
    }
}
