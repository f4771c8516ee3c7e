/*
 * Collects nested messages from repeated fields 2 and 3 into two lists and writes them back in
 * that order after the type id. appendTo prints both lists in full.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A pay-gate reply listing the payer's cards (items) and the selected ones.
 */
public class ItemsResponseData extends ResponseBase {
    /**
     * These are raw lists filled from reader.readMessage, but writeTo casts every element to
     * ProtocolMessage, so anything else a caller adds fails with ClassCastException only when the
     * message is written.
     */
    public java.util.ArrayList items = new java.util.ArrayList();
    public java.util.ArrayList selectedItem = new java.util.ArrayList();

    @Override
    public int getId() {
        return 3382;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ItemsResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // String.valueOf on a list prints each element through its own toString, e.g. "[]" when
        // empty.
        sb.append("items=").append(String.valueOf(items));
        sb.append(", selectedItem=").append(String.valueOf(selectedItem));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // Each occurrence of field 2 appends rather than replaces, so three item entries
                // on the wire leave items with size 3.
                items.add(reader.readMessage(registry));
                return true;
            case 3:
                // Field 3 works the same way, appending to selectedItem independently of items.
                selectedItem.add(reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ItemsResponseData.class)) {
            throw new RuntimeException(ItemsResponseData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3382);
        // null goes to writeGroup as the expected class, so element types are not checked; every
        // item is written before any selected item.
        for (Object item : items) out.writeGroup(2, protect, null, (ProtocolMessage) item);
        for (Object item : selectedItem) out.writeGroup(3, protect, null, (ProtocolMessage) item);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
