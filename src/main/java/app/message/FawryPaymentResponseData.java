/*
 * Response message 1765 that extends PaymentOrderResponseData with an optional reference number
 * string in field 2. mergeField stores it, and writeContents writes the base fields first and then
 * the reference number when present. writeTo prefixes the type id in field 1, and appendTo prints
 * the base part followed by the redacted value.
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

public final class FawryPaymentResponseData extends PaymentOrderResponseData
{
    /**
     * Stays null when field 2 is absent; writeContents then omits it, and isInitialized still
     * returns true.
     */
    public String referenceNumber;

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
                referenceNumber = in.readString();
                return true;
            }
            default:
                // Unknown numbers return false without calling super.mergeField, so this method
                // reads no base-class fields.
                return false;
        }
    }

    @Override
    public final int getId()
    {
        return 1765;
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
        // With leaf cleared, both the inherited fields and referenceNumber are written. A leaf
        // naming another class still reaches the base, but referenceNumber is not written.
        if (leaf != null && leaf.equals(FawryPaymentResponseData.class))
            leaf = null;
        super.writeContents(out, mustBeNonNull, leaf);
        if (leaf == null)
        {
            if (referenceNumber != null)
                out.writeString(2, referenceNumber);
        }
    }

    @Override
    public final void writeTo(final DelegatingAdapter out,
                              final boolean mustBeNonNull,
                              final Class leaf)
            throws IOException
    {
        if (leaf == null || leaf.equals(FawryPaymentResponseData.class))
        {
            out.writeEnum(1, 1765);
            writeContents(out, mustBeNonNull, leaf);
        }
        else super.writeTo(out, mustBeNonNull, leaf);
    }

    @Override
    public final void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.append("FawryPaymentResponseData{");
        if (options.isCompact()) out.append("..}");
        else
        {
            super.appendTo(out, options);
            // The field number 2 given to appendStringField matches the wire field number of
            // referenceNumber.
            TensorUtils.appendSeparator(out, ", ", out, options).appendStringField(2, "referenceNumber",
                    RedactedContent.redactString(1, referenceNumber));
            out.append("}");
        }
    }
}
