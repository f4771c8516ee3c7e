package app.eta;

/** The pickup time shown in a list header: the number of minutes as text and the unit label after it. */
public final class EtaLabel {

    public final String value;
    public final String unit;

    public EtaLabel(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public String toString() {
        return value + " " + unit;
    }
}
