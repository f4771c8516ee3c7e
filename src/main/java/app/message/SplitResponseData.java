/*
 * Carries a title and a message string between the wire and memory. mergeField fills them from
 * fields 2 and 3 as a reader supplies them. writeTo emits the type id in field 1, then whichever
 * strings are set. appendTo renders both strings for toString. Either string may stay null; a null
 * is skipped on write, so it reads back as null.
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
 * A pay-gate reply for a split payment: a title and a message to show.
 */
public class SplitResponseData extends ResponseBase {
    public String title;
    public String message;

    @Override
    public int getId() {
        return 3383;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("SplitResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("title=").append(String.valueOf(title));
        sb.append(", message=").append(String.valueOf(message));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // If a field number arrives twice, the later value replaces the earlier one. Any other
        // number, including 1, returns false.
        switch (fieldNumber) {
            case 2:
                title = reader.readString();
                return true;
            case 3:
                message = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Only an exact class match passes, and a null selfClass skips the check. A supertype such
        // as ResponseBase.class throws.
        if (selfClass != null && !selfClass.equals(SplitResponseData.class)) {
            throw new RuntimeException(SplitResponseData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3383);
        if (title != null) out.writeString(2, title);
        if (message != null) out.writeString(3, message);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
