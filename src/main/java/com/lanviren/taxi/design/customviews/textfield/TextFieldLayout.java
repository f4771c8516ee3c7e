package com.lanviren.taxi.design.customviews.textfield;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itsmyride.passenger.R;

/**
 * The inner layout of a text field: the top hint, the edit text and the assistive text under it
 * (a hint or an error message). Its animators read editText, assistiveView and
 * showAssistiveText; validation records whether the user has edited the field.
 */
public class TextFieldLayout extends LinearLayout {
    // Fast-out, slow-in, as for material text fields.
    public static final TimeInterpolator interpolator = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    public EditText editText;
    public TextView assistiveView;
    public boolean showAssistiveText;
    public boolean error;
    public final Validation validation = new Validation();

    public TextFieldLayout(Context context) {
        super(context);
    }

    public TextFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = findViewById(R.id.text_field_edit_text);
        assistiveView = findViewById(R.id.text_field_assistive_hint);
    }

    // The assistive text shows the error state through its activated state.
    public void setError(boolean error) {
        this.error = error;
        if (assistiveView != null) assistiveView.setActivated(error);
    }

    public void setShowAssistiveText(boolean show) {
        showAssistiveText = show;
        if (assistiveView != null) assistiveView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public static final class Validation {
        public boolean edited;

        public void setEdited(boolean edited) {
            this.edited = edited;
        }
    }
}
