package com.lanviren.taxi.design.customviews.textfield;

import android.content.Context;
import android.util.AttributeSet;

import ui.textfield.TextFieldView;

/**
 * The text field used in forms: a TextFieldView whose assistive text shows a hint or an error.
 */
public class ContextTextField extends TextFieldView {
    public ContextTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // isError puts the field in its error state; either way a non-empty message is shown.
    public void setMessage(String message, boolean isError) {
        updateError(message, isError);
    }
}
