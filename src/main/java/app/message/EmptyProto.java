/*
 * Message with id 0 and no fields, printed as VoidProto{}. writeTo accepts only a null selfClass
 * or this class, then writes just the id under tag 1. mergeField handles no tag, and isInitialized
 * is always true.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.util.Strings;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class EmptyProto implements ProtocolMessage {
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        // The text name is VoidProto, not the class name, both here and in toString.
        sb.append("VoidProto{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) {
        return false;
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // There is no base message, so any other selfClass throws before the id is written.
        if (selfClass != null && !selfClass.equals(EmptyProto.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(EmptyProto.class), " does not extends ", String.valueOf(selfClass)));
        }
        out.writeEnum(1, 0);
        if (selfClass != null && selfClass.equals(EmptyProto.class)) {
        }
    }

    @Override
    public final String toString() {
        // Builds the text directly without appendTo or PrintOptions, so it always returns
        // VoidProto{}.
        StringBuilder sb = new StringBuilder();
        sb.append("VoidProto{");
        sb.append("}");
        return sb.substring(0);
    }
}
