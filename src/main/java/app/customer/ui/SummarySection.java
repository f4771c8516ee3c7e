package app.customer.ui;

// A section of the order summary screen whose visibility is recorded in the activity's callback holder.
public enum SummarySection {
    SET_DESTINATION
}
