/*
 * Builds a vertical column of an EditText and an assistive TextView inside itself, and forwards
 * text, hint, filters, input type, enabled state, focus listener and focus requests to the
 * EditText. The assistive line shows either the stored assistive text or an error and is hidden
 * whenever the shown text is empty. editTextHolder and events are one object that hands the
 * EditText to callers' functions.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * The design system's text field: an edit text with a hint and, under it, an assistive text that
 * also shows the error. Actions that need the inner EditText go through editTextHolder or events;
 * watchers keeps the text watchers installed per listener, so they can be paused.
 */
public class TextField extends FrameLayout {
    public final EditText editText;
    public final TextView assistiveView;
    public final EditTextHolder editTextHolder;
    public final EditTextHolder events;
    public final Map<Object, Object> watchers = new LinkedHashMap<>();
    /**
     * Remembered so that clearing an error can bring the assistive text back.
     */
    private String assistiveText;

    public TextField(Context context) {
        this(context, null);
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(context);
        assistiveView = new TextView(context);
        // GONE until there is text to show, so the line takes no space.
        assistiveView.setVisibility(View.GONE);
        column.addView(editText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(assistiveView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editTextHolder = new EditTextHolder(editText);
        // Both names refer to the same holder.
        events = editTextHolder;
    }

    public InputFilter[] getFilters() {
        return editText.getFilters();
    }

    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /** Null or empty clears the error and shows the assistive text again. */
    public void setErrorText(String error) {
        if (TextUtils.isEmpty(error)) {
            // If the stored assistive text is empty too, the line is hidden.
            editText.setError(null);
            showAssistive(assistiveText);
        } else {
            // A non-empty error takes over the assistive view; assistiveText stays stored for
            // later.
            showAssistive(error);
        }
    }

    public void setAssistiveText(String text) {
        assistiveText = text;
        // Shown at once, replacing an error that is on display.
        showAssistive(text);
    }

    private void showAssistive(String text) {
        assistiveView.setText(text);
        // TextUtils.isEmpty treats null and an empty string alike, so either hides the line.
        assistiveView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setTransformationMethod(TransformationMethod method) {
        editText.setTransformationMethod(method);
    }

    /** Only these characters may be typed. */
    public void setDigits(String digits) {
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The frame's enabled state does not reach its children, so the inner field is set as
        // well.
        editText.setEnabled(enabled);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Focus lives in the EditText, so the listener is attached there and hears the EditText's
        // focus changes, not the frame's.
        editText.setOnFocusChangeListener(listener);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Delegated so that focusing the field focuses the text input.
        return editText.requestFocus(direction, previouslyFocusedRect);
    }

    /** Runs actions on the field's EditText; a listener added runs on it at once. */
    public static final class EditTextHolder {
        private final EditText editText;

        EditTextHolder(EditText editText) {
            this.editText = editText;
        }

        public Object perform(Function1 action) {
            // Returns whatever the action returns.
            return action.invoke(editText);
        }

        public void addListener(Function1 listener) {
            // Runs the listener once, right away, with the EditText; the holder keeps no reference
            // to it.
            listener.invoke(editText);
        }
    }
}
