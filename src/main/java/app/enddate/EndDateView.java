package app.enddate;

import source.TextSource;

/** A screen view with an end-date field, which shows the chosen date as text. */
public interface EndDateView {
    TextSource getEndDateField();
}
