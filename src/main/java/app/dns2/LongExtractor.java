package app.dns2;

import java.util.Objects;

/**
 * A message for a screen's bottom progress bar, the query of its SearchPresenter: the id of the bar it
 * belongs to and its text (null dismisses the bar shown). ActionDispatcher's default branch (as
 * SearchState) and DispatchRunnable 24 (as app.bars.BarMessage) read it by those names.
 */
public final class LongExtractor {
    public final Integer index;
    public final String text;

    public LongExtractor(Integer index, String text) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongExtractor)) {
            return false;
        }
        LongExtractor message = (LongExtractor) other;
        return Objects.equals(index, message.index) && Objects.equals(text, message.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(index, text);
    }

    @Override
    public final String toString() {
        return "BarMessage(text=" + text + ", index=" + index + ")";
    }
}
