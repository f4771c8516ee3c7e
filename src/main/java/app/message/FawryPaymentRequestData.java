/*
 * Payment request message 1764 that adds an optional language string, field 2, to
 * PaymentRequestBase. writeTo emits the id in field 1 and then calls writeContents, which writes
 * the base fields before language. appendTo prints the base part and then the language after
 * RedactedContent.redactString.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class FawryPaymentRequestData extends PaymentRequestBase
{
    /**
     * Null until field 2 is read. A null value is left out of the wire output instead of failing,
     * since isInitialized always returns true.
     */
    public String language;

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
                // A repeated field 2 overwrites the earlier value, so the last occurrence wins.
                language = in.readString();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final int getId()
    {
        return 1764;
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
        if (leaf != null && leaf.equals(FawryPaymentRequestData.class))
            leaf = null;
        super.writeContents(out, mustBeNonNull, leaf);
        // Leaf is null here only when it named this class or was null to begin with; a leaf naming
        // another class skips language.
        if (leaf == null)
        {
            if (language != null)
                out.writeString(2, language);
        }
    }

    @Override
    public final void writeTo(final DelegatingAdapter out,
                              final boolean mustBeNonNull,
                              final Class leaf)
            throws IOException
    {
        // Otherwise the leaf names some other class, and PaymentRequestBase.writeTo handles it
        // without the 1764 id.
        if (leaf == null || leaf.equals(FawryPaymentRequestData.class))
        {
            out.writeEnum(1, 1764);
            writeContents(out, mustBeNonNull, leaf);
        }
        else super.writeTo(out, mustBeNonNull, leaf);
    }

    @Override
    public final void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.append("FawryPaymentRequestData{");
        if (options.isCompact()) out.append("..}");
        else
        {
            super.appendTo(out, options);
            final LocationCallbackRemover mvw = TensorUtils.appendSeparator(out, ", ", out, options);

            mvw.appendStringField(2, "language", RedactedContent.redactString(1, language));

            out.append("}");
        }
    }
}
