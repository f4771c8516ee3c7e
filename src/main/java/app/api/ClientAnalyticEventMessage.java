/*
 * An analytic event carrying two optional repeated lists under type id 1152: StringEntry text
 * values in field 2 and StringDoubleEntry numeric values in field 3. No field is required, so
 * isInitialized always returns true and writeTo never throws RequiredFieldException. mergeField
 * appends one element for each occurrence of a field. writeTo writes every element back as a
 * separate field, in list order.
 */
package app.api;

import app.message.StringDoubleEntry;
import app.message.StringEntry;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.format.PrintOptions;
import app.text.TextBuilder;
import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import app.util.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class ClientAnalyticEventMessage implements ProtocolMessage {

    /**
     * A raw list whose elements must be StringEntry; null means no text values were read or set.
     */
    public ArrayList textValues;
    /**
     * A raw list whose elements must be StringDoubleEntry, cast one by one when written.
     */
    public ArrayList numericValues;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 1152;
    }

    @Override
    public void appendTo(TextBuilder out, PrintOptions options) {
        out.write("ClientAnalyticEventMessage{");
        if (options.isAbbreviated()) {
            out.write("..}");
            return;
        }
        LocationCallbackRemover request = new LocationCallbackRemover(3, out, options);
        // Field numbers start at 2, and the number printed for each list matches the one used on
        // the wire.
        request.appendListField("textValues",
                RedactedContent.redactListValues(textValues), 2);
        request.appendListField("numericValues",
                RedactedContent.redactListValues(numericValues), 3);
        out.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter sink, int fieldNumber) {
        switch (fieldNumber) {
            case 2:
                // Lists are created on the first matching field, so an event with no text values
                // keeps textValues null rather than empty.
                if (textValues == null) {
                    textValues = new ArrayList();
                }
                textValues.add((StringEntry)reader.readMessage(sink));
                return true;
            case 3:
                if (numericValues == null) {
                    numericValues = new ArrayList();
                }
                numericValues.add((StringDoubleEntry)reader.readMessage(sink));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        // Only null or this class is accepted as parentClass; anything else throws before the type
        // id is written.
        if (parentClass != null && !parentClass.equals(ClientAnalyticEventMessage.class)) {
            throw new RuntimeException(Strings.concat(
                    String.valueOf(ClientAnalyticEventMessage.class), " does not extends ",
                    String.valueOf(parentClass)));
        }
        outputStream.writeEnum(1, 1152);
        final boolean fromChild =
                (parentClass != null && parentClass.equals(ClientAnalyticEventMessage.class));
        Class<?> writingClass = fromChild ? null : parentClass;
        if (writingClass == null) {
            // A null or empty list writes nothing. Otherwise each element becomes its own field 2
            // entry in list order; for example, three text entries produce three field 2 writes.
            if (textValues != null) {
                Iterator it = textValues.iterator();
                while (it.hasNext()) {
                    outputStream.writeGroup(2, shouldWriteTag,
                            shouldWriteTag ? StringEntry.class : null, (StringEntry)it.next());
                }
            }
            if (numericValues != null) {
                Iterator it2 = numericValues.iterator();
                while (it2.hasNext()) {
                    outputStream.writeGroup(3, shouldWriteTag,
                            shouldWriteTag ? StringDoubleEntry.class : null,
                            (StringDoubleEntry)it2.next());
                }
            }
        }
    }

    @Override
    public String toString() {
        TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }
}
