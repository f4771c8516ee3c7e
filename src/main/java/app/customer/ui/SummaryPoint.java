package app.customer.ui;

// A point of the order summary's route whose marker can be shown or hidden.
public enum SummaryPoint {
    PICKUP,
    DESTINATION
}
