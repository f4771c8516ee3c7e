/*
 * Payment request message 2636 with no fields beyond PaymentRequestBase. mergeField consumes
 * nothing, and writeTo emits the id in field 1 before the inherited contents. appendTo prints the
 * base part inside an IDealPaymentRequestData{...} wrapper, or just IDealPaymentRequestData{..} in
 * compact mode.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class IDealPaymentRequestData extends PaymentRequestBase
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
        // Every field number returns false and super.mergeField is not called, so this class reads
        // nothing itself.
        return false;
    }

    @Override
    public final int getId()
    {
        return 2636;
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
        // Nothing is written after super.writeTo, so clearing the leaf only changes which
        // inherited fields are emitted.
        if (leaf != null && leaf.equals(IDealPaymentRequestData.class))
            leaf = null;
        super.writeContents(out, mustBeNonNull, leaf);
    }

    @Override
    public final void writeTo(final DelegatingAdapter out,
                              final boolean mustBeNonNull,
                              final Class leaf)
            throws IOException
    {
        // A null leaf or this class selects the full message with its own id; any other leaf goes
        // to PaymentRequestBase.writeTo.
        if (leaf == null || leaf.equals(IDealPaymentRequestData.class))
        {
            out.writeEnum(1, 2636);
            writeContents(out, mustBeNonNull, leaf);
        }
        else super.writeTo(out, mustBeNonNull, leaf);
    }

    @Override
    public final void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.append("IDealPaymentRequestData{");
        if (options.isCompact()) out.append("..}");
        else
        {
            // Base fields print between the class name and the closing brace, since this class has
            // none to add.
            super.appendTo(out, options);
            out.append(", ");
            out.append("}");
        }
    }
}
