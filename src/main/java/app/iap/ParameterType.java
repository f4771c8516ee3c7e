package app.iap;

/** Groups of operational data kept with a logged event; value is the group's key. */
public enum ParameterType {
    IAPParameters("iap_parameters");

    public final String value;

    ParameterType(String value) {
        this.value = value;
    }
}
