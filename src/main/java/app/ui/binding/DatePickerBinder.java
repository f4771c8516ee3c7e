package app.ui.binding;

import java.util.ArrayList;
import java.util.List;

import com.lanviren.taxi.android.view.WheelPicker;

/** The hour, day and year wheels of a date picker, with the days and years they list. */
public final class DatePickerBinder {
    public final WheelPicker hourWheel;
    public final WheelPicker dayWheel;
    public final WheelPicker yearWheel;
    public final List<Object> daysList = new ArrayList<>();
    public final List<Object> yearsList = new ArrayList<>();

    public DatePickerBinder(WheelPicker hourWheel, WheelPicker dayWheel, WheelPicker yearWheel) {
        this.hourWheel = hourWheel;
        this.dayWheel = dayWheel;
        this.yearWheel = yearWheel;
    }

    /** Replaces the listed days and shows them on the day wheel. */
    public void setDays(List<?> days) {
        daysList.clear();
        daysList.addAll(days);
        dayWheel.setData(daysList);
    }

    /** Replaces the listed years and shows them on the year wheel. */
    public void setYears(List<?> years) {
        yearsList.clear();
        yearsList.addAll(years);
        yearWheel.setData(yearsList);
    }
}
