package app.format;

import java.util.Collections;
import java.util.Map;

/**
 * How a message is written into its debug text: in short form ("Name{..}") or field by field, with a
 * FieldView per field tag. The several "is short" names are the same flag under the names the messages use.
 */
public class PrintOptions {

    public static final PrintOptions DEFAULT = new PrintOptions(false, Collections.<Integer, FieldView>emptyMap());
    /** Every field printed, null ones too. */
    public static final PrintOptions ALL = new PrintOptions(false, Collections.<Integer, FieldView>emptyMap(), FieldView.ALWAYS);
    public static final PrintOptions TRUNCATED = new PrintOptions(true, Collections.<Integer, FieldView>emptyMap(), FieldView.COLLAPSED);

    private final boolean shortForm;
    private final Map<Integer, FieldView> fields;
    /** The view of a field that has none of its own. */
    private final FieldView otherFields;

    public PrintOptions(boolean shortForm, Map<Integer, FieldView> fields) {
        this(shortForm, fields, FieldView.DEFAULT);
    }

    public PrintOptions(boolean shortForm, Map<Integer, FieldView> fields, FieldView otherFields) {
        this.shortForm = shortForm;
        this.fields = fields;
        this.otherFields = otherFields;
    }

    public boolean isShort() {
        return shortForm;
    }

    public boolean isShortened() {
        return shortForm;
    }

    public boolean isElided() {
        return shortForm;
    }

    public boolean isTerse() {
        return shortForm;
    }

    public boolean isBrief() {
        return shortForm;
    }

    public boolean isSummary() {
        return shortForm;
    }

    public boolean isHidden() {
        return shortForm;
    }

    public boolean isAbbreviated() {
        return shortForm;
    }

    public boolean isCompact() {
        return shortForm;
    }

    public boolean isDepthExceeded() {
        return shortForm;
    }

    public boolean isTruncated() {
        return shortForm;
    }

    public boolean isShortForm() {
        return shortForm;
    }

    public boolean isCollapsed() {
        return shortForm;
    }

    /** The view of the field tag; a field with no view set shows normally. */
    public FieldView field(int tag) {
        FieldView view = fields.get(tag);
        return view != null ? view : otherFields;
    }

    public FieldView forField(int tag) {
        return field(tag);
    }

    public FieldView get(int tag) {
        return field(tag);
    }

    public FieldView fieldOption(int tag) {
        return field(tag);
    }

    public FieldView getOptions(int tag) {
        return field(tag);
    }

    public FieldView getField(int tag) {
        return field(tag);
    }

    public FieldView stateOf(int tag) {
        return field(tag);
    }

    public FieldView fieldState(int tag) {
        return field(tag);
    }

    public FieldView presence(int tag) {
        return field(tag);
    }
}
