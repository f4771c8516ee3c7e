/*
 * Request message 1490 that adds no fields of its own to RequestBase: mergeField consumes nothing,
 * and writing and printing defer to the base class after the type id or class name. writeTo emits
 * the id in field 1 and then calls writeContents, which clears a leaf naming this class before
 * handing it to RequestBase.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class ApplePayAccountRequestData extends RequestBase
{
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
    {
        // Returns false for every field number and does not forward to super, so this class
        // consumes no field itself.
        return false;
    }

    @Override
    public final int getId()
    {
        return 1490;
    }

    @Override
    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public final void writeContents(final DelegatingAdapter out,
                                  final boolean mustBeNonNull,
                                  Class leaf)
            throws IOException
    {
        if (leaf != null && leaf.equals(ApplePayAccountRequestData.class))
            leaf = null;
        super.writeContents(out, mustBeNonNull, leaf);
    }

    @Override
    public final void writeTo(final DelegatingAdapter out,
                              final boolean mustBeNonNull,
                              final Class leaf)
            throws IOException
    {
        // A leaf naming another class is handed to RequestBase.writeTo, and this class's id is not
        // written.
        if (leaf == null || leaf.equals(ApplePayAccountRequestData.class))
        {
            out.writeEnum(1, 1490);
            writeContents(out, mustBeNonNull, leaf);
        }
        else super.writeTo(out, mustBeNonNull, leaf);
    }

    @Override
    public final void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.append("ApplePayAccountRequestData{");
        // Compact output stops at the class name, as ApplePayAccountRequestData{..}, without the
        // base fields.
        if (options.isCompact()) out.append("..}");
        else
        {
            super.appendTo(out, options);
            out.append(", ");
            out.append("}");
        }
    }
}
