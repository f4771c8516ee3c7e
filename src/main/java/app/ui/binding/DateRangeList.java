package app.ui.binding;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.AbstractList;
import java.util.Calendar;

// The days from a start time to an end time, one item a day (a TextTimePair of the date's label
// and that day's time), built on demand for a day wheel.
public final class DateRangeList extends AbstractList<Object> {
    public final Context context;
    // Start of the range; callers move it by days and set it back to baseTime after.
    public final Calendar calendar = Calendar.getInstance();
    public long baseTime;
    public long endTime;
    private int days;

    public DateRangeList(Context context, long startMillis, long endMillis) {
        this.context = context;
        update(startMillis, endMillis);
    }

    // Sets new bounds; the size becomes the number of calendar days from start to end, both
    // included (0 when the end is before the start).
    public void update(long startMillis, long endMillis) {
        baseTime = startMillis;
        endTime = endMillis;
        calendar.setTimeInMillis(startMillis);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(startMillis);
        int count = 0;
        if (endMillis >= startMillis) {
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(endMillis);
            while (day.get(Calendar.YEAR) < end.get(Calendar.YEAR)
                    || (day.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                        && day.get(Calendar.DAY_OF_YEAR) <= end.get(Calendar.DAY_OF_YEAR))) {
                count++;
                day.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        days = count;
    }

    @Override
    public int size() {
        return days;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= days) throw new IndexOutOfBoundsException("Index: " + index + ", size: " + days);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(baseTime);
        day.add(Calendar.DAY_OF_YEAR, index);
        long time = day.getTimeInMillis();
        String label = DateUtils.formatDateTime(context, time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL);
        return new TextTimePair(label, time);
    }
}
