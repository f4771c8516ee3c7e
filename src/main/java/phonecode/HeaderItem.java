/*
 * List row model for a section header, identified by its letter. Because isSameContent always
 * returns true, two headers differ only by their letter.
 */
package phonecode;

import util.compare.Item;

// Section header holding the first letter of its items
public final class HeaderItem implements Item {
    public final char letter;

    public HeaderItem(char c) {
        this.letter = c;
    }

    @Override // util.compare.Item
    public final boolean isSameItem(Item other) {
        // The cast throws ClassCastException unless other is a HeaderItem.
        HeaderItem otherHeader = (HeaderItem) other;
        return this.letter == otherHeader.letter;
    }

    @Override // util.compare.Item
    public final Object getViewType() {
        return RowType.HEADER;
    }

    @Override // util.compare.Item
    public final boolean isSameContent(Item other) {
        return true;
    }
}
