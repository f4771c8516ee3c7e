package billing;

/** The short summary of the passenger's payment methods that the menu shows: its label. */
public final class PaymentSummary {
    private final String label;

    public PaymentSummary(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
