/*
 * Response message 2605 that extends ResponseBase with two optional strings, a full name in field
 * 2 and an email in field 3. mergeField assigns whichever field arrives, and writeContents writes
 * the base fields and then each non-null string in field-number order. writeTo puts the type id
 * first in field 1, and appendTo prints both strings after RedactedContent.redactString.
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

public final class IDealAccountResponseData extends ResponseBase
{
    /**
     * Null until field 2 is read; a later field 2 replaces it.
     */
    public String fullName;

    /**
     * Null until field 3 is read; it is written and printed independently of fullName.
     */
    public String email;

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
                fullName = in.readString();
                return true;
            }
            case 3:
            {
                email = in.readString();
                return true;
            }
            default:
                // Returns false for other numbers without consulting ResponseBase, so inherited
                // fields are not read here.
                return false;
        }
    }

    @Override
    public final int getId()
    {
        return 2605;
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
        if (leaf != null && leaf.equals(IDealAccountResponseData.class))
            leaf = null;
        super.writeContents(out, mustBeNonNull, leaf);
        if (leaf == null)
        {
            // Each string is checked on its own, so a message with only an email emits field 3
            // alone after the base fields.
            if (fullName != null)
                out.writeString(2, fullName);
            if (email != null)
                out.writeString(3, email);
        }
    }

    @Override
    public final void writeTo(final DelegatingAdapter out,
                              final boolean mustBeNonNull,
                              final Class leaf)
            throws IOException
    {
        // Leaves naming another class are delegated to ResponseBase.writeTo, which skips id 2605
        // and both strings.
        if (leaf == null || leaf.equals(IDealAccountResponseData.class))
        {
            out.writeEnum(1, 2605);
            writeContents(out, mustBeNonNull, leaf);
        }
        else super.writeTo(out, mustBeNonNull, leaf);
    }

    @Override
    public final void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.append("IDealAccountResponseData{");
        if (options.isCompact()) out.append("..}");
        else
        {
            super.appendTo(out, options);
            final LocationCallbackRemover mvw = TensorUtils.appendSeparator(out, ", ", out, options);
            mvw.appendStringField(2, "fullName", RedactedContent.redactString(1, fullName));
            mvw.appendStringField(3, "email", RedactedContent.redactString(1, email));
            out.append("}");
        }
    }
}
