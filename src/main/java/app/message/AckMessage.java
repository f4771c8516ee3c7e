/*
 * Carries one acknowledgement number as protocol message 3. mergeField fills ackNumber from wire
 * field 2, and writeTo emits the type id in field 1 and then the number in field 2. toString and
 * appendTo both render the number after "ack#", for example "ack#42", and neither depends on the
 * options.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.MessageParseException;
import app.protocol.ProtocolMessage;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class AckMessage implements ProtocolMessage
{
    /**
     * Defaults to 0 when field 2 never arrives. isInitialized still reports true, so a missing
     * number cannot be told apart from an ack of 0.
     */
    public long ackNumber;

    @Override
    public final String toString()
    {
        final TextBuilder out = new TextBuilder();
        out.buffer.append("ack#").append(ackNumber);
        return out.toString();
    }

    @Override
    public final boolean mergeField(final MessageReader in,
                                    final BaseViewPresenter context,
                                    final int fieldNumber)
            throws MessageParseException
    {
        switch (fieldNumber)
        {
            case 2:
            {
                ackNumber = in.readInt64();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final int getId()
    {
        return 3;
    }

    @Override
    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public final void writeTo(final DelegatingAdapter out,
                              final boolean mustBeNonNull,
                              Class leaf)
            throws IOException
    {
        // Only a null leaf or this class is accepted. Past this check leaf is null or AckMessage,
        // so after the clearing below the number is written on every call that returns normally.
        if (leaf != null && !leaf.equals(AckMessage.class))
            throw new RuntimeException(String.valueOf(AckMessage.class) + " does not extends " + String.valueOf(leaf));
        out.writeEnum(1, 3);
        if (leaf != null && leaf.equals(AckMessage.class))
            leaf = null;
        if (leaf == null)
            out.writeInt64(2, ackNumber);
    }

    @Override
    public final void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.buffer.append("ack#");
        out.buffer.append(ackNumber);
    }
}
