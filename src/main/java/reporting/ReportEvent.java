package reporting;

/** Unexpected conditions of the payment screens that are reported. */
public enum ReportEvent {
    PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND
}
