/*
 * A message that holds only a text string and can be printed but not parsed, serialized or
 * validated. Equality and hash code depend on the text alone, so two instances with equal text,
 * including two null texts, are equal.
 */
package app.log;

import java.util.Objects;

import app.dispatch6.DelegatingAdapter;

import app.fare2.RideUtils;

import app.protocol.MessageReader;

import app.protocol.ProtocolMessage;

import app.text.TextBuilder;
import app.format.PrintOptions;

import app.dispatch6.DelegatingAdapter;

import app.ui.BaseViewPresenter;

/**
 * This is a fake protocol message created for logging purpose only.
 */
public final class LoggingMessage extends RideUtils implements ProtocolMessage{

    public final String text;

    public LoggingMessage(String text) {
        super(0);
        this.text = text;
    }

    @Override
    public int getId() {
        // Every instance reports the same id, Integer.MIN_VALUE, whatever its text.
        return Integer.MIN_VALUE;
    }

    @Override
    public void appendTo(TextBuilder out, PrintOptions target) {
        // Writes the text as is; the print options are not consulted.
        out.write(text);
    }

    @Override
    public boolean mergeField(MessageReader in, BaseViewPresenter target, int id) {
        // This message can only be printed: reading, isInitialized and writeTo always throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Message created for logging purpose only");
    }

    @Override
    public boolean isInitialized() {
        throw new UnsupportedOperationException("Message created for logging purpose only");
    }

    @Override
    public void writeTo(DelegatingAdapter adapter, boolean flag, Class type) {
        throw new UnsupportedOperationException("Message created for logging purpose only");
    }

    @Override
    public boolean equals(Object o) {
        // Only another LoggingMessage can be equal; any other ProtocolMessage with the same text
        // is not.
        if (o instanceof LoggingMessage) {
            LoggingMessage message = (LoggingMessage) o;
            return Objects.equals(this.text, message.text);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null text hashes to 0, consistent with equals treating two null texts as equal.
        return Objects.hashCode(text);
    }

    @Override
    public String toString() {
        // format holds one field name, so the split gives a single field and a text of Hi prints
        // as LoggingMessage[a=Hi]. An empty format would print LoggingMessage[].
        String format = "a";
        String[] fields = format.length() == 0 ? new String[0] : format.split(";");
        StringBuilder sb = new StringBuilder();
        sb.append(LoggingMessage.class.getSimpleName()).append("[");
        for (int i = 0; i < fields.length; i++) {
            sb.append(fields[i]).append("=").append(text);
            if (i != fields.length - 1) sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }
}
