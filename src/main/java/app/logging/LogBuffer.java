/*
 * Wraps a StringBuilder so formatters can chain appends of chars, sequences and objects, while the
 * CharSequence methods read the text built so far.
 */
package app.logging;

/** The text of one log entry as a formatter builds it; toString gives what was appended. */
public final class LogBuffer implements Appendable, CharSequence {
    private final StringBuilder text = new StringBuilder();

    @Override
    public LogBuffer append(CharSequence value) {
        text.append(value);
        return this;
    }

    @Override
    public LogBuffer append(CharSequence value, int start, int end) {
        text.append(value, start, end);
        return this;
    }

    @Override
    public LogBuffer append(char c) {
        text.append(c);
        return this;
    }

    /**
     * This overload is not part of Appendable; through StringBuilder.append it adds "null" for a
     * null value and toString for anything else.
     */
    public LogBuffer append(Object value) {
        text.append(value);
        return this;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
