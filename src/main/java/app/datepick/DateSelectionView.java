package app.datepick;

import app.ui.holders.LabelWidget;

/** The date-selection screen's view: the label that shows the chosen date. */
public class DateSelectionView {
    public final LabelWidget dateLabel;

    public DateSelectionView(LabelWidget dateLabel) {
        this.dateLabel = dateLabel;
    }
}
