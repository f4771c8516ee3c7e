/*
 * Builds and parses the page request 3160 around one optional index. mergeField stores tag 2 as an
 * int, writeTo sends the id at tag 1 and the index at tag 2 only when it is set, and toString
 * prints through appendTo.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Asks the server for one page of the account's data; page is its index (boxed: null means unset).
 * Its type id, 3160, is this build's own: no caller shows the server's.
 */
public final class PageRequest implements ProtocolMessage {
    public Integer page;

    @Override
    public int getId() {
        return 3160;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PageRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // String.valueOf prints an unset page as "null", so the log tells an unset page apart from
        // page 0.
        sb.append("page=").append(String.valueOf(page));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            // The int read is boxed into page. An index that never arrives leaves it null, and a
            // repeated tag keeps the last value.
            page = reader.readInt32();
            return true;
        }
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(PageRequest.class)) {
            throw new RuntimeException(PageRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3160);
        // Skipping null keeps an unset page off the wire, while 0 is still sent: page=0 writes tag
        // 2 with the value 0.
        if (page != null) {
            out.writeInt32(2, page);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
