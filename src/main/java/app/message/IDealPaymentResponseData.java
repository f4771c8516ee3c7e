/*
 * Response message 2606 that extends PaymentOrderResponseData with an optional payment link string
 * in field 2. Reading stores the link, and writeContents emits the base fields and then the link
 * when it is set. writeTo prefixes the type id in field 1, and appendTo prints the base part and
 * the link after RedactedContent.redactString.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class IDealPaymentResponseData extends PaymentOrderResponseData
{
    /**
     * Null until field 2 arrives. isInitialized ignores it, so a message without a link still
     * writes, just without field 2.
     */
    public String paymentLink;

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
                // If field 2 repeats, the last value read wins.
                paymentLink = in.readString();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final int getId()
    {
        return 2606;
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
        // Only a leaf naming this class is cleared. Afterwards a null leaf means the link is
        // written, and any other leaf leaves it out.
        if (leaf != null && leaf.equals(IDealPaymentResponseData.class))
            leaf = null;
        super.writeContents(out, mustBeNonNull, leaf);
        if (leaf == null)
        {
            if (paymentLink != null)
                out.writeString(2, paymentLink);
        }
    }

    @Override
    public final void writeTo(final DelegatingAdapter out,
                              final boolean mustBeNonNull,
                              final Class leaf)
            throws IOException
    {
        // When the leaf is some other class, PaymentOrderResponseData.writeTo handles it and 2606
        // is not written.
        if (leaf == null || leaf.equals(IDealPaymentResponseData.class))
        {
            out.writeEnum(1, 2606);
            writeContents(out, mustBeNonNull, leaf);
        }
        else super.writeTo(out, mustBeNonNull, leaf);
    }

    @Override
    public final void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.append("IDealPaymentResponseData{");
        if (options.isCompact()) out.append("..}");
        else
        {
            super.appendTo(out, options);
            TensorUtils.appendSeparator(out, ", ", out, options).appendStringField(2, "paymentLink",
                    RedactedContent.redactString(1, paymentLink));
            out.append("}");
        }
    }
}
