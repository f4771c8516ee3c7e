package app.enddate;

import app.ui6.SimpleTextPresenter;

/**
 * A screen view with an end-date field, which shows the chosen date as text: the pickup-time screen's
 * booking.BookingState (its day text), which ActionConsumer 3 reads under this name.
 */
public interface EndDateView {
    SimpleTextPresenter getEndDateField();
}
