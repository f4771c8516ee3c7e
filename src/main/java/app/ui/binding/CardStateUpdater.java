/*
 * Runnable that pushes a stored card state into a PickerView's wheels, selecting the position, the
 * optional state, then the first and second values, in that order.
 */
package app.ui.binding;

public final class CardStateUpdater implements Runnable {
    public final int firstValue;
    public final Integer count;
    public final PickerView owner;
    public final int position;
    public final int secondValue;

    public CardStateUpdater(PickerView pickerView, int i, Integer num, int i2, int i3) {
        this.owner = pickerView;
        this.position = i;
        this.count = num;
        this.firstValue = i2;
        this.secondValue = i3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PickerView picker = this.owner;
        picker.positionWheel.select(this.position, true);
        Integer num = this.count;
        // A null count leaves the state wheel untouched, zero selects index 0, and any other
        // count, such as 3 or -1, selects index 1.
        if (num != null) {
            picker.stateWheel.select(num.intValue() == 0 ? 0 : 1, true);
        }
        picker.firstWheel.select(this.firstValue, true);
        picker.secondWheel.select(this.secondValue, true);
    }
}
