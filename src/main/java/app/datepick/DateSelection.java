package app.datepick;

/** A date picked on the date-selection screen, on its way to the screen's presenter. */
public final class DateSelection {
    /** Turns a picked time (milliseconds) into the date value the strings format. */
    public interface DateConverter {
        Object convert(Long millis);
    }

    /** Formats dates for display. */
    public interface DateStrings {
        CharSequence formatDate(Object date);
    }

    /** The screen's services. */
    public interface Services {
        DateStrings strings();
    }

    /** The presenter of the date-selection screen. */
    public interface Presenter {
        Object getView();

        Services getServices();

        DateConverter dateConverter();
    }

    public final Presenter presenter;

    public DateSelection(Presenter presenter) {
        this.presenter = presenter;
    }
}
