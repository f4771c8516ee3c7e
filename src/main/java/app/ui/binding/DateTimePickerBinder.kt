/*
 * Drives four wheel pickers (day, hour, minute, AM/PM) that pick a moment between minMillis and
 * maxMillis, which default to now and 30 days ahead. The init block fills the hour wheel in 12- or
 * 24-hour form according to the device setting, builds the minute wheel from minuteStep and the
 * day wheel from a DateRangeList, then registers one CallbackDispatcher on the wheels. setRange
 * and setMinuteStep rebuild the day and minute data. setValue and scrollToTime turn a timestamp
 * into wheel positions and apply them later through a posted TimeSelectTask.
 */
package app.ui.binding

import android.app.Activity
import android.text.format.DateFormat
import android.view.View
import app.trip.payment.CallbackDispatcher
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.view.WheelPicker
import contract.DateTimeSelector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.function.Consumer

class DateTimePickerBinder(activity: Activity) :
    ViewBinder(activity, R.id.wheel_time_picker),
    DateTimeSelector {
    override fun setListener(listener: Consumer<Long>?) {
        this.listener = listener
    }

    /**
     * The wheel fields and is24Hour are declared above init, so they are already set when init
     * runs; moving init above them would make it read uninitialised properties.
     */
    val dayWheel: WheelPicker =
        view.findViewById<WheelPicker>(R.id.date_time_wheel_day)!!
    val hourWheel: WheelPicker =
        view.findViewById<WheelPicker>(R.id.date_time_wheel_hour)!!
    val minuteWheel: WheelPicker =
        view.findViewById<WheelPicker>(R.id.date_time_wheel_min)!!
    val amPmWheel: WheelPicker =
        view.findViewById<WheelPicker>(R.id.date_time_wheel_am_pm)!!
    val is24Hour: Boolean = DateFormat.is24HourFormat(view.context)

    /**
     * One shared dispatcher receives selection events from the wheels; the 26 selects its handling
     * for this binder.
     */
    val changeListener: CallbackDispatcher = CallbackDispatcher(this, 26)

    @JvmField var listener: Consumer<Long>? = null
    /**
     * Holds an empty range until init replaces it once minMillis and maxMillis are known.
     */
    var range: DateRangeList = DateRangeList(view.context, 0, 0)
    /**
     * Minutes per wheel entry; it must be nonzero, because refreshMinutes divides 60 by it.
     */
    @JvmField var minuteStep = 5
    var amPmItems: List<TextIndexPair>? = null

    var minMillis:Long
    var maxMillis:Long

    init {
        val today = Calendar.getInstance()
        // In both formats the hour wheel position equals the Calendar hour field, so the current
        // hour can be selected by position.
        if (is24Hour) {
            hourWheel.setData(
                ArrayList<Any>(24).also { data ->
                    for (x in 0 until 24) data.add(TwoDigitNumber(x))
                }
            )
            hourWheel.setSelectedItemPosition(today[Calendar.HOUR_OF_DAY], false)
            amPmWheel.visibility = View.GONE
        }
        else {
            hourWheel.setData(
                ArrayList<Any>(12).also { data ->
                    for (x in 0 until 12) data.add(TwoDigitNumber((if (x==0)12 else x))) // 0 -> 12
                }
            )
            hourWheel.setSelectedItemPosition(today[Calendar.HOUR], false)
            val fmt = SimpleDateFormat("a")
            // Labels come from the "a" pattern in the default locale, and each item's index is
            // Calendar.AM (0) or Calendar.PM (1), so wheel positions line up with the AM_PM field.
            amPmItems = Calendar.getInstance()
                .apply { set(Calendar.AM_PM, Calendar.AM) }
                .let { calendar -> fmt.format(calendar.time) }
                .let { am -> TextIndexPair(am, Calendar.AM) }
                .let { pairAM ->
                    Calendar.getInstance()
                        .apply { set(Calendar.AM_PM, Calendar.PM) }
                        .let { calendar -> fmt.format(calendar.time) }
                        .let { pm -> listOf(pairAM, TextIndexPair(pm, Calendar.PM)) }
                }
            amPmWheel.setData(amPmItems)
            amPmWheel.setSelectedItemPosition(if (today[Calendar.AM_PM] == Calendar.AM) Calendar.AM else Calendar.PM, false)
            amPmWheel.setOnItemSelectedListener(changeListener)
            amPmWheel.visibility = View.VISIBLE
        }
        refreshMinutes()
        this.minMillis = System.currentTimeMillis()
        // The hour and AM/PM selections above read today before this step moves it 30 days
        // forward, so this order must stay.
        this.maxMillis = today.apply { add(Calendar.DAY_OF_YEAR, 30) }.timeInMillis
        this.range = DateRangeList(
            view.context,
            minMillis,
            maxMillis
        )
        dayWheel.setData(range)
        hourWheel.setOnItemSelectedListener(changeListener)
        minuteWheel.setOnItemSelectedListener(changeListener)
        dayWheel.setOnItemSelectedListener(changeListener)
    }

    /**
     * A null bound keeps its previous value, so a caller can move one end only; the existing
     * DateRangeList is updated and handed to the day wheel again.
     */
    override fun setRange(minMillis: Long?, maxMillis: Long?) {
        if (minMillis != null) this.minMillis = minMillis
        if (maxMillis != null) this.maxMillis = maxMillis
        this.range.update(this.minMillis, this.maxMillis)
        dayWheel.setData(range)
    }

    override fun setMinuteStep(step: Int) {
        this.minuteStep = step
        this.refreshMinutes()
    }

    fun scrollToTime(time: Long?) {
        if (time == null) return
        val selected = Calendar.getInstance()
        selected.timeInMillis = time
        // Hour, AM/PM and minute become wheel positions directly; the minute is divided by the
        // step, e.g. 47 with step 5 gives position 9, labelled 45.
        val hours = selected[if (is24Hour) Calendar.HOUR_OF_DAY else Calendar.HOUR]
        val amPm = if (is24Hour) null else selected[Calendar.AM_PM]
        val minutes = selected[Calendar.MINUTE] / minuteStep
        val year = selected[Calendar.YEAR]
        val start = range.calendar
        val end = range.calendar
        // In the same year the offset is the difference of day-of-year values, e.g. 40 - 35 = 5;
        // across a year end it adds the days left in the range calendar's year, e.g. 365 - 360 + 3
        // = 8.
        val day =
            if (year == start[Calendar.YEAR]) {
                // same year, we can just subtract (without yet considering end of the year)
                selected[Calendar.DAY_OF_YEAR] - end[Calendar.DAY_OF_YEAR]
            } else {
                // adding from start to the last day of the year
                // to the day of the year for the day we scroll to
                (end.getActualMaximum(Calendar.DAY_OF_YEAR)
                        - end[Calendar.DAY_OF_YEAR]
                        // adding the remaining days
                        + selected[Calendar.DAY_OF_YEAR])
            }
        // The selection runs later on the view's message queue, after the current work on the UI
        // thread finishes.
        view.post(TimeSelectTask(this, hours, amPm, minutes, day))
    }

    /**
     * Rebuilds the entries 0, step, 2*step and so on below 60, then selects the entry at or below
     * the current minute; step 15 gives 00, 15, 30, 45, and minute 50 selects 45.
     */
    private fun refreshMinutes() {
        minuteWheel.setData(
            ArrayList<Any>(60 / minuteStep).also { data ->
                for (x in 0 until 60 / minuteStep) data.add(TwoDigitNumber(x * minuteStep))
            }
        )
        minuteWheel.setSelectedItemPosition(Calendar.getInstance()[Calendar.MINUTE] / minuteStep, false)
    }

    override fun setValue(value: Any?) {
        // A null value is ignored by scrollToTime; a non-Long value throws ClassCastException.
        scrollToTime(value as Long?)
    }
}
