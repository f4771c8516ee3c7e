package app.picker;

import java.util.List;

/** The options a picker shows, in order; PickerItems.NONE stands for "no selection". */
public final class OptionList {
    public final List<Object> items;

    public OptionList(List<Object> items) {
        this.items = items;
    }
}
