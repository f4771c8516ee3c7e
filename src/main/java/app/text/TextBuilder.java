package app.text;

/**
 * A growing text buffer for the messages' debug strings (toString of the protocol objects). The field appenders
 * write to the underlying buffer directly; buffer and builder are the same StringBuilder.
 */
public class TextBuilder implements CharSequence {

    public final StringBuilder buffer = new StringBuilder();
    public final StringBuilder builder = buffer;
    private final StringBuilder sb = buffer;

    /** Joins the parts' string forms. */
    public static String build(Object... parts) {
        TextBuilder tb = new TextBuilder();
        for (Object part : parts) {
            tb.append(part);
        }
        return tb.toString();
    }

    /** prefix + first + middle + second, as in "a: " + x + ", b: " + y. */
    public static String build(String prefix, Object first, Object second, String middle) {
        return prefix + first + middle + second;
    }

    public TextBuilder append(Object value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(String value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(CharSequence value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(char value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(int value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(long value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(double value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(float value) {
        sb.append(value);
        return this;
    }

    public TextBuilder append(boolean value) {
        sb.append(value);
        return this;
    }

    public StringBuilder text() {
        return buffer;
    }

    public void write(String text) {
        sb.append(text);
    }

    public void writeChar(char c) {
        sb.append(c);
    }

    /** Writes a field value: null as "null", anything else by its string form. */
    public void writeValue(Object value) {
        sb.append(String.valueOf(value));
    }

    public void appendValue(Object value) {
        writeValue(value);
    }

    public void appendObject(Object value) {
        writeValue(value);
    }

    @Override
    public int length() {
        return sb.length();
    }

    @Override
    public char charAt(int index) {
        return sb.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return sb.subSequence(start, end);
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
