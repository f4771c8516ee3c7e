/*
 * A dispatcher record that extends BaseAdmin with an optional Address2 dispatcherId as field 2 and
 * an integration flag as field 4, under type id 240. writeTo stamps the id when it is asked to
 * write as Dispatcher or with no parent, and otherwise hands the call to BaseAdmin. writeContents
 * lets BaseAdmin write first and then adds these two fields. mergeField and appendTo likewise
 * handle this class's fields and leave the rest to BaseAdmin.
 */
package app.api;

import app.message.Address2;
import app.protocol.MessageReader;
import app.format.PrintOptions;
import app.text.TextBuilder;
import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;

import java.io.IOException;

public final class Dispatcher extends BaseAdmin {

    /**
     * Optional, and printed through RedactedContent.hashValue rather than as its plain value.
     */
    public Address2 dispatcherId;
    /**
     * Written only when true, so false and unset look the same on the wire.
     */
    public boolean integration;

    @Override
    public void writeContents(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        // Stays null unless tags are written, so writeGroup gets no message class in the untagged
        // case.
        Class<?> cls = null;
        // Writing as Dispatcher is treated like writing with no parent, so super.writeTo runs
        // with null and these fields are written too. With any other parentClass these fields are
        // skipped.
        if (parentClass != null && parentClass.equals(Dispatcher.class)) {
            parentClass = null;
        }
        super.writeContents(outputStream, shouldWriteTag, parentClass);
        if (parentClass == null) {
            if (dispatcherId != null) {
                if (shouldWriteTag) {
                    cls = Address2.class;
                }
                outputStream.writeGroup(2, shouldWriteTag, cls, dispatcherId);
            }
            if (integration) {
                outputStream.writeBool(4, integration);
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 240;
    }

    @Override
    public void appendTo(TextBuilder out, PrintOptions options) {
        out.write("Dispatcher{");
        if (options.isAbbreviated()) {
            out.write("..}");
            return;
        }
        super.appendTo(out, options);
        LocationCallbackRemover request =
                TensorUtils.newRequest(out, ", ", out, options);
        request.appendField(2, "dispatcherId",
                RedactedContent.hashValue(dispatcherId, 1));
        TensorUtils.putRangeFlipped(integration, 1, request, 4,
                "integration");
        out.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter sink, int fieldNumber)
            throws IOException {
        switch (fieldNumber) {
            case 2:
                dispatcherId = (Address2)reader.readMessage(sink);
                return true;
            case 4:
                integration = reader.readBool();
                return true;
            default:
                return super.mergeField(reader, sink, fieldNumber);
        }
    }

    @Override
    public void writeTo(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        if (parentClass == null || parentClass.equals(Dispatcher.class)) {
            outputStream.writeEnum(1, 240);
            writeContents(outputStream, shouldWriteTag, parentClass);
            return;
        }
        // For another parentClass, such as BaseAdmin.class, this method writes neither id 240 nor
        // the Dispatcher fields.
        super.writeTo(outputStream, shouldWriteTag, parentClass);
    }

    @Override
    public String toString() {
        TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }
}
