/*
 * A marker message with no fields, under type id 316. It is always initialized, and its mergeField
 * accepts no field number. writeTo writes only the type id, after rejecting any parentClass other
 * than null or this class. appendTo prints an empty body unless abbreviated.
 */
package app.api;

import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.format.PrintOptions;
import app.text.TextBuilder;
import app.dispatch6.DelegatingAdapter;
import app.ui.BaseViewPresenter;
import app.util.Strings;

import java.io.IOException;

public final class FinishPointRadarMessage implements ProtocolMessage {

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 316;
    }

    @Override
    public void appendTo(TextBuilder out, PrintOptions options) {
        out.write("FinishPointRadarMessage{");
        if (options.isAbbreviated()) {
            out.write("..}");
            return;
        }
        out.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter sink, int fieldNumber) {
        // Every field number is reported as not handled, since the message has no fields.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        if (parentClass != null && !parentClass.equals(FinishPointRadarMessage.class)) {
            throw new RuntimeException(Strings.concat(
                    String.valueOf(FinishPointRadarMessage.class), " does not extends ",
                    String.valueOf(parentClass)));
        }
        // The type id is the whole written form of this message.
        outputStream.writeEnum(1, 316);
        if (parentClass != null) {
            parentClass.equals(FinishPointRadarMessage.class);
        }
    }

    @Override
    public String toString() {
        // Builds the same text as an unabbreviated appendTo, "FinishPointRadarMessage{}", without
        // a TextBuilder.
        return new StringBuilder().append("FinishPointRadarMessage{").append("}").toString();
    }
}
