/*
 * Describes a message with type id 784 and no fields. Reading recognises no field number, printing
 * gives Area{} or Area{..} in summary mode, and writing sends only the type id.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.MessageParseException;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The class is not final, and writeTo reports getClass() in its error, so a subclass names itself
 * there.
 */
public class Area implements ProtocolMessage {
    /**
     * Writes nothing itself; writeTo calls it right after sending the type id.
     */
    public void writeContents(DelegatingAdapter adapter, boolean inline, Class baseClass) throws IOException {
        if (baseClass != null && baseClass.equals(Area.class)) baseClass = null;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 784;
    }

    @Override
    public void appendTo(TextBuilder writer, PrintOptions options) {
        writer.write("Area{");
        if (options.isSummary()) {
            writer.write("..}");
            return;
        }
        writer.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter view, int fieldNum) throws MessageParseException {
        // No field number is recognised, so every call returns false.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter adapter, boolean inline, Class baseClass) throws IOException {
        // A base class other than null or Area throws before anything is written.
        if (baseClass != null && !baseClass.equals(Area.class)) {
            throw new RuntimeException(getClass() + " does not extends " + baseClass);
        }
        adapter.writeEnum(1, 784);
        writeContents(adapter, inline, baseClass);
    }

    public String toString() {
        TextBuilder writer = new TextBuilder();
        appendTo(writer, PrintOptions.DEFAULT);
        return writer.toString();
    }

    public Area() {}
}
