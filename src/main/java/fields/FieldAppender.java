package fields;

import java.util.List;

import app.format.FieldView;
import app.format.PrintOptions;
import app.text.TextBuilder;

/**
 * Writes a message's fields into its debug text as "name=value, name2=value2". Each field's FieldView (from
 * the options) decides whether it shows, whether a null shows, and whether the value is collapsed to "{..}".
 * A nested message is written through its own toString. The kind (always 3 here) is kept as given.
 */
public class FieldAppender {

    public final int kind;
    public final TextBuilder builder;
    public final Object options;
    /** A field was written already, so the next one is preceded by ", ". */
    public boolean hasFields;

    public FieldAppender(int kind, Object builder, Object options) {
        this.kind = kind;
        this.builder = (TextBuilder) builder;
        this.options = options;
    }

    private FieldView view(int tag) {
        return options instanceof PrintOptions ? ((PrintOptions) options).field(tag) : FieldView.DEFAULT;
    }

    /** Writes the separator and "name=", or returns null when the field does not show. */
    private FieldView begin(int tag, String name, Object value) {
        FieldView view = view(tag);
        if (view.isSkipped() || (value == null && !view.includeNulls())) {
            return null;
        }
        if (hasFields) {
            builder.write(", ");
        }
        hasFields = true;
        builder.buffer.append(name);
        builder.write("=");
        return view;
    }

    /** A nested message. */
    public void appendField(int tag, String name, Object message) {
        FieldView view = begin(tag, name, message);
        if (view == null) {
            return;
        }
        if (message == null) {
            builder.write("null");
        } else if (view.isCollapsed()) {
            builder.write("{..}");
        } else {
            builder.append(String.valueOf(message));
        }
    }

    public void appendMessage(int tag, String name, Object message) {
        appendField(tag, name, message);
    }

    public void appendEntryField(int tag, String name, Object message) {
        appendField(tag, name, message);
    }

    /** A string, written in single quotes. */
    public void appendStringField(int tag, String name, String value) {
        FieldView view = begin(tag, name, value);
        if (view == null) {
            return;
        }
        if (value == null) {
            builder.write("null");
        } else if (view.isCollapsed()) {
            builder.write("{..}");
        } else {
            builder.buffer.append('\'').append(value);
            builder.writeChar('\'');
        }
    }

    public void appendString(int tag, String name, String value) {
        appendStringField(tag, name, value);
    }

    /** The same, for a string value its caller holds as an Object. */
    public void appendStringField(int tag, String name, Object value) {
        appendStringField(tag, name, (String) value);
    }

    /** A plain value (number, boolean, enum); a null value is written as "null" only when nulls show. */
    public void appendObjectField(String name, int tag, Object value) {
        FieldView view = begin(tag, name, value);
        if (view == null) {
            return;
        }
        if (view.isCollapsed()) {
            builder.write("{..}");
        } else {
            builder.writeValue(value);
        }
    }

    public void appendValue(String name, int tag, Object value) {
        appendObjectField(name, tag, value);
    }

    /** The same, for a list its caller holds as an Object. */
    public void appendListField(String name, Object list, int tag) {
        appendListField(name, (List<?>) list, tag);
    }

    /** A list of messages as "[a, b]"; a collapsed list of 3 is written as "{..}[3]". */
    public void appendListField(String name, List<?> list, int tag) {
        FieldView view = begin(tag, name, list);
        if (view == null) {
            return;
        }
        if (list == null) {
            builder.write("null");
            return;
        }
        if (view.isCollapsed()) {
            builder.write("{..}");
            builder.buffer.append('[').append(list.size());
            builder.write("]");
            return;
        }
        builder.write("[");
        boolean first = true;
        for (Object item : list) {
            if (!first) {
                builder.write(", ");
            }
            first = false;
            builder.writeValue(item);
        }
        builder.write("]");
    }

    public void appendList(String name, List<?> list, int tag) {
        appendListField(name, list, tag);
    }

    public void appendObjectListField(String name, List<?> list, int tag) {
        appendListField(name, list, tag);
    }

    public void appendEnumListField(String name, List<?> list, int tag) {
        appendListField(name, list, tag);
    }
}
