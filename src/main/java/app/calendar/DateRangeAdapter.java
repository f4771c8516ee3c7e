package app.calendar;

/** Adapts the date picker to the date range selection of the screens that ask for a range. */
public final class DateRangeAdapter {
    public final com.google.android.material.datepicker.i_2 picker;

    public DateRangeAdapter(com.google.android.material.datepicker.i_2 picker) {
        this.picker = picker;
    }
}
