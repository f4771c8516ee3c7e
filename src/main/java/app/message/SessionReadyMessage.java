/*
 * Message 135 with no fields. Reading consumes nothing, writing emits only the type id in field 1,
 * and printing yields SessionReadyMessage{} or, in compact mode, SessionReadyMessage{..}.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class SessionReadyMessage implements ProtocolMessage
{
    @Override
    public final String toString()
    {
        // Built directly and always "SessionReadyMessage{}", whatever the PrintOptions, unlike
        // appendTo in compact mode.
        return new StringBuilder().append("SessionReadyMessage{").append("}").toString();
    }

    @Override
    public final boolean mergeField(final MessageReader in,
                                    final BaseViewPresenter context,
                                    final int fieldNumber)
    {
        // Returns false for every field number, so any field sent with this message is left to the
        // caller.
        return false;
    }

    @Override
    public final int getId()
    {
        return 135;
    }

    @Override
    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public final void writeTo(final DelegatingAdapter out,
                              final boolean mustBeNonNull,
                              final Class leaf)
            throws IOException
    {
        // Any leaf other than null or this class throws before the id is written.
        if (leaf != null && !leaf.equals(SessionReadyMessage.class))
            throw new RuntimeException(String.valueOf(SessionReadyMessage.class) + " does not extends " + String
                    .valueOf(leaf));
        out.writeEnum(1, 135);
    }

    @Override
    public final void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.append("SessionReadyMessage{");
        // Both branches close the brace, so nothing follows the name but '..}' or '}'.
        if (options.isCompact()) out.append("..}");
        else
            out.append("}");
    }
}
