/*
 * Runnable that applies precomputed hour, day and year positions to the binder's wheels when it
 * runs.
 */
package app.ui.binding

class WheelSelectTask(
    val binder: DatePickerBinder,
    val hourIndex:Int,
    val dayIndex:Int,
    val yearIndex: Int
) : Runnable {
    override fun run() {
        binder.hourWheel.setSelectedItemPosition(hourIndex, true)
        // Day and year positions are clamped to the current list sizes, while the hour position is
        // used unchanged; with an empty list, coerceIn(0, -1) throws IllegalArgumentException.
        binder.dayWheel.setSelectedItemPosition(dayIndex.coerceIn(0, binder.daysList.size - 1), false)
        binder.yearWheel.setSelectedItemPosition(yearIndex.coerceIn(0, binder.yearsList.size - 1), true)
    }
}
