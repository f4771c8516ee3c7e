/*
 * Mutable label with optional first and last parts joined by separator, plus weight, code, flagged
 * and kind. Ordering compares text() only, while equality and hashing use every field, so
 * compareTo can return 0 for labels that are not equal.
 */
package app.util3;

import androidx.annotation.Nullable;

import java.util.Objects;

import app.message.AddressType;

public final class Label implements Comparable<Label> {
    @Nullable public String first;
    @Nullable public String last;
    @Nullable public Float weight;
    @Nullable public String code;
    @Nullable public String separator;

    public boolean flagged;

    public AddressType kind;

    /**
     * Returns whichever part is present, or first, separator and last joined: "Main", ", " and
     * "Apt 4" give "Main, Apt 4". A null separator appears as "null", and two null parts give
     * null.
     */
    public final String text() {
        if (first == null) return last;
        if (last == null) return first;

        //noinspection ConstantConditions
        return first + separator + last;
    }

    @Override
    public final int compareTo(Label o) {
        // A label whose text() is null makes this throw NullPointerException.
        return text().compareTo(o.text());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Label.class != o.getClass()) return false;

        final Label label = (Label) o;
        return flagged == label.flagged &&
                kind == label.kind &&
                Objects.equals(first, label.first) &&
                Objects.equals(last, label.last) &&
                Objects.equals(weight, label.weight) &&
                Objects.equals(code, label.code) &&
                Objects.equals(separator, label.separator);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(kind, first, last, weight, flagged, code, separator);
    }
}
