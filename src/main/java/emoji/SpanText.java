/*
 * Forwards every Spannable and CharSequence call, unchanged, to the text it wraps. Spans set or
 * removed through it land on the wrapped text, and reads such as length, charAt and toString look
 * at that text at the time of the call, so later changes to it show through.
 */
package emoji;

import android.text.Spannable;

/**
 * The text being given emoji spans: a Spannable that passes every call to the text it wraps.
 */
public final class SpanText implements Spannable {
    /**
     * The only state here, set once; every method delegates to it.
     */
    public final Spannable text;

    public SpanText(Spannable text) {
        this.text = text;
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        text.setSpan(what, start, end, flags);
    }

    @Override
    public void removeSpan(Object what) {
        text.removeSpan(what);
    }

    @Override
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        // The array, its order and its contents are whatever the wrapped text returns for the
        // range and type.
        return text.getSpans(start, end, type);
    }

    @Override
    public int getSpanStart(Object tag) {
        return text.getSpanStart(tag);
    }

    @Override
    public int getSpanEnd(Object tag) {
        return text.getSpanEnd(tag);
    }

    @Override
    public int getSpanFlags(Object tag) {
        return text.getSpanFlags(tag);
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        // The raw Class parameter is passed on as it came.
        return text.nextSpanTransition(start, limit, type);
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
