package com.lanviren.taxi.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

import app.checkout.list.SelectionListener;

/**
 * A scroll wheel over a list of items, each shown by its toString(). Positions are list indexes;
 * the listener hears of every change the user makes.
 */
public class WheelPicker extends NumberPicker {
    private SelectionListener listener;

    public WheelPicker(Context context) {
        super(context);
        init();
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (listener != null) {
                listener.onSelected();
            }
        });
    }

    /** Shows the items; the selection is kept when it is still in range, else the first item is selected. */
    public void setData(List<?> items) {
        int position = getValue();
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // The old labels must not be shorter than the new range while the range changes.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(position < labels.length ? position : 0);
    }

    /** Selects the item at the position; the wheel jumps there, animate is not used. */
    public void setSelectedItemPosition(int position, boolean animate) {
        setValue(position);
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setOnItemSelectedListener(SelectionListener listener) {
        this.listener = listener;
    }
}
