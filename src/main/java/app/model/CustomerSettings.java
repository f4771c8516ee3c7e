package app.model;

/** The customer settings of the user's region: the region's SOS phone and whether fares are estimated. */
public final class CustomerSettings {
    public final String sosPhone;
    public final boolean estimationEnabled;

    public CustomerSettings(String sosPhone, boolean estimationEnabled) {
        this.sosPhone = sosPhone;
        this.estimationEnabled = estimationEnabled;
    }
}
