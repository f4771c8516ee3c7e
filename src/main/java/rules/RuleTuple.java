package rules;

import java.util.List;

/** A rule read from the remote list: its text and the items it applies to (null for none). */
public final class RuleTuple {
    public final List<?> items;
    public final String text;

    public RuleTuple(List<?> items, String text) {
        this.items = items;
        this.text = text;
    }
}
