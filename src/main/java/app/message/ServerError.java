/*
 * Message 128 carrying an optional error text in field 2. mergeField stores the text, and writeTo
 * rejects any leaf other than this class, writes the id in field 1, then writes the text when it
 * is set. appendTo prints the text after RedactedContent.redactString.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class ServerError implements ProtocolMessage
{
    /**
     * Null until field 2 arrives. A later field 2 overwrites it, and a null text is not written.
     */
    public String text;

    @Override
    public final String toString()
    {
        final TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }

    @Override
    public final boolean mergeField(final MessageReader in,
                                    final BaseViewPresenter context,
                                    final int fieldNumber)
            throws IOException
    {
        switch (fieldNumber)
        {
            case 2:
            {
                text = in.readString();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final int getId()
    {
        return 128;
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
        // This class implements ProtocolMessage directly with no message superclass to delegate
        // to, so a leaf naming any other class is an error.
        if (leaf != null && !leaf.equals(ServerError.class))
            throw new RuntimeException(String.valueOf(ServerError.class) + " does not extends " + String.valueOf(leaf));
        out.writeEnum(1, 128);
        if (leaf != null && leaf.equals(ServerError.class))
            leaf = null;
        // After the check, leaf is null or has been cleared, so this block runs on every call that
        // gets past it.
        if (leaf == null)
        {
            if (text != null)
                out.writeString(2, text);
        }
    }

    @Override
    public final void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.append("ServerError{");
        if (options.isCompact()) out.append("..}");
        else
        {
            new LocationCallbackRemover(3, out, options).appendStringField(2, "text", RedactedContent.redactString(1,
                    text));
            out.append("}");
        }
    }
}
