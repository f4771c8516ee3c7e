package app.ui.binding;

// Moves the wheels of a date and time picker to a time: the day (an index into the day list,
// kept inside it), the hour, the AM/PM half (12-hour mode only, else null) and the minute step.
public final class TimeSelectTask implements Runnable {
    public final DateTimePickerBinder binder;
    public final int hour;
    public final Integer amPm;
    public final int minuteIndex;
    public final int dayIndex;

    public TimeSelectTask(DateTimePickerBinder binder, int hour, Integer amPm, int minuteIndex, int dayIndex) {
        this.binder = binder;
        this.hour = hour;
        this.amPm = amPm;
        this.minuteIndex = minuteIndex;
        this.dayIndex = dayIndex;
    }

    @Override
    public void run() {
        int lastDay = binder.getRange().size() - 1;
        if (lastDay >= 0) {
            binder.getDayWheel().setSelectedItemPosition(Math.max(0, Math.min(dayIndex, lastDay)), false);
        }
        binder.getHourWheel().setSelectedItemPosition(hour, false);
        if (amPm != null) {
            binder.getAmPmWheel().setSelectedItemPosition(amPm, false);
        }
        binder.getMinuteWheel().setSelectedItemPosition(minuteIndex, false);
    }
}
