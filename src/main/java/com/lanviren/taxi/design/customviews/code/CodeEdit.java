package com.lanviren.taxi.design.customviews.code;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * An input for a short code (such as an SMS code), one character per cell. Each edit refreshes
 * the cells, keeps the cursor at the end and passes the whole code to the code listener.
 */
public class CodeEdit extends AppCompatEditText {
    public static final int DEFAULT_LENGTH = 6;

    private final List<String> cells = new ArrayList<>();
    private int length = DEFAULT_LENGTH;
    private Function1 onCodeChanged;

    public CodeEdit(Context context) {
        super(context);
        init();
    }

    public CodeEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CodeEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshCells();
                refreshSelection();
                if (onCodeChanged != null) {
                    onCodeChanged.invoke(toCode(getCells(CodeEdit.this)));
                }
            }
        });
    }

    /** The characters typed so far, one per cell. */
    public static List<String> getCells(CodeEdit edit) {
        return Collections.unmodifiableList(new ArrayList<>(edit.cells));
    }

    /** The code the cells spell. */
    public static String toCode(List<String> cells) {
        StringBuilder code = new StringBuilder();
        for (String cell : cells) {
            code.append(cell);
        }
        return code.toString();
    }

    /** Reads the cells again from the text. */
    public void refreshCells() {
        cells.clear();
        CharSequence text = getText();
        int count = text == null ? 0 : Math.min(text.length(), length);
        for (int i = 0; i < count; i++) {
            cells.add(String.valueOf(text.charAt(i)));
        }
        invalidate();
    }

    /** Keeps the cursor after the last typed character. */
    public void refreshSelection() {
        CharSequence text = getText();
        setSelection(text == null ? 0 : text.length());
    }

    public String getValue() {
        return toCode(getCells(this));
    }

    /** How many characters the code has. */
    public int getCodeLength() {
        return length;
    }

    public void setCode(String code) {
        setText(code == null ? "" : code);
    }

    public Function1 getOnCodeChanged() {
        return onCodeChanged;
    }

    public void setOnCodeChangeListener(Function1 listener) {
        this.onCodeChanged = listener;
    }

    /** Accepts only what the filter lets through, on top of the code's length limit. */
    public void setFilters(InputFilter filter) {
        super.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(length)});
    }

    /** Accepts only the given characters. */
    public void setDigits(String digits) {
        setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /** Moves focus here and shows the keyboard. */
    public void focusInput() {
        requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
