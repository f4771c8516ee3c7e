package app.format;

/**
 * How one field of a message shows in its debug text: skipped (left out), with or without null values,
 * collapsed to "{..}", and the options for a nested message's own fields.
 */
public class FieldView {

    public static final FieldView DEFAULT = new FieldView(false, false, false, null);
    public static final FieldView SKIP = new FieldView(true, false, false, null);
    public static final FieldView ALWAYS = new FieldView(false, true, false, null);
    public static final FieldView COLLAPSED = new FieldView(false, false, true, null);

    private final boolean skipped;
    private final boolean nulls;
    private final boolean collapsed;
    private final PrintOptions nestedOptions;

    public FieldView(boolean skipped, boolean includeNulls, boolean collapsed, PrintOptions nestedOptions) {
        this.skipped = skipped;
        this.nulls = includeNulls;
        this.collapsed = collapsed;
        this.nestedOptions = nestedOptions;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean includeNulls() {
        return nulls;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    // The same three flags under the other names the messages use.

    public boolean isHidden() {
        return skipped;
    }

    public boolean isEmpty() {
        return skipped;
    }

    public boolean isDefault() {
        return skipped;
    }

    public boolean isAbsent() {
        return skipped;
    }

    public boolean isIncludedWhenNull() {
        return nulls;
    }

    public boolean includesNulls() {
        return nulls;
    }

    public boolean hasValue() {
        return nulls;
    }

    public boolean isExcluded() {
        return skipped;
    }

    public boolean isRequired() {
        return nulls;
    }

    public boolean isAbbreviated() {
        return collapsed;
    }

    public boolean isElided() {
        return collapsed;
    }

    public boolean isPresent() {
        return nulls;
    }

    public boolean isSet() {
        return nulls;
    }

    public boolean isForced() {
        return nulls;
    }

    public boolean isNested() {
        return collapsed;
    }

    public boolean isLarge() {
        return collapsed;
    }

    /** The options for the nested message's fields; the field tag is not needed to find them. */
    public PrintOptions nested(int tag) {
        return nestedOptions != null ? nestedOptions : PrintOptions.DEFAULT;
    }
}
