package widgets;

import java.util.Calendar;

/**
 * A choice of the time picker's AM/PM wheel; calendarValue is the matching Calendar.AM_PM value.
 */
public enum AmPmOption {
    AM(Calendar.AM),
    PM(Calendar.PM);

    public final int calendarValue;

    AmPmOption(int calendarValue) {
        this.calendarValue = calendarValue;
    }
}
