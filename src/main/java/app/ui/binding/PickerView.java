package app.ui.binding;

import com.lanviren.taxi.android.view.WheelPicker;

/**
 * A picker of four wheels (position, state and two values), each moved by select(index, animate).
 */
public final class PickerView {
    public final Wheel positionWheel;
    public final Wheel stateWheel;
    public final Wheel firstWheel;
    public final Wheel secondWheel;

    public PickerView(WheelPicker positionWheel, WheelPicker stateWheel, WheelPicker firstWheel, WheelPicker secondWheel) {
        this.positionWheel = new Wheel(positionWheel);
        this.stateWheel = new Wheel(stateWheel);
        this.firstWheel = new Wheel(firstWheel);
        this.secondWheel = new Wheel(secondWheel);
    }

    /** One wheel of the picker. */
    public static final class Wheel {
        public final WheelPicker picker;

        public Wheel(WheelPicker picker) {
            this.picker = picker;
        }

        public void select(int index, boolean animate) {
            picker.setSelectedItemPosition(index, animate);
        }
    }
}
