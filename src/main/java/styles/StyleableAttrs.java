package styles;

/**
 * Attribute sets read with obtainStyledAttributes. Each array is sorted by attribute id, as that
 * call requires, so the index of an attribute in the typed array is its place here.
 */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /** A text field's input attributes: 0 maxLines, 1 singleLine, 2 maxLength, 3 digits, 4 inputType. */
    public static final int[] textField = {
            android.R.attr.maxLines,
            android.R.attr.singleLine,
            android.R.attr.maxLength,
            android.R.attr.digits,
            android.R.attr.inputType,
    };
}
