/*
 * Response message 1491 that extends ResponseBase with two lists of NetworkType values, held in
 * fields 100 and 101. Reading appends one decoded entry per occurrence. Writing emits the type id
 * in field 1, then the base fields through super.writeContents, then each non-null entry as its
 * int32 value. appendTo prints the base part followed by both lists after passing them through
 * RedactedContent. The int32 that mergeField reads is the same value that writeContents writes, so
 * the two sides must change together.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import app.protocol.MessageReader;
import app.protocol.MessageParseException;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class ApplePayAccountResponseData extends ResponseBase
{
    /**
     * Raw ArrayList meant to hold NetworkType elements; the casts in writeContents throw
     * ClassCastException if anything else is added.
     */
    public ArrayList chargableNetworks;

    /**
     * Same shape as chargableNetworks, filled from field 101.
     */
    public ArrayList authorizableNetworks;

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
            throws MessageParseException
    {
        switch (fieldNumber)
        {
            // Each occurrence appends one entry converted by NetworkType.of from its int32 code. A list
            // is created on first use and stays null if its field never arrives.
            case 100:
            {
                if (chargableNetworks == null)
                    chargableNetworks = new ArrayList();
                chargableNetworks.add(NetworkType.of(in.readInt32()));
                return true;
            }
            case 101:
            {
                if (authorizableNetworks == null)
                    authorizableNetworks = new ArrayList();
                authorizableNetworks.add(NetworkType.of(in.readInt32()));
                return true;
            }
            default:
                // Any other number returns false, including numbers ResponseBase may define;
                // super.mergeField is not consulted here.
                return false;
        }
    }

    @Override
    public final int getId()
    {
        return 1491;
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
        // Clearing a leaf that names this class lets both the base fields and the two lists below
        // be written. Any other leaf reaches ResponseBase unchanged, and both lists are then
        // skipped.
        if (leaf != null && leaf.equals(ApplePayAccountResponseData.class))
            leaf = null;
        super.writeContents(out, mustBeNonNull, leaf);
        if (leaf == null)
        {
            if (chargableNetworks != null)
            {
                final Iterator localIterator = chargableNetworks.iterator();
                while (localIterator.hasNext())
                {
                    final NetworkType type = (NetworkType) localIterator.next();
                    // Null entries are skipped. Other entries are written as int32 type.value, not
                    // as bytes; mergeField reads the same int32.
                    if (type != null)
                        out.writeInt32(100, type.value);
                }
            }
            if (authorizableNetworks != null)
            {
                final Iterator localIterator = authorizableNetworks.iterator();
                while (localIterator.hasNext())
                {
                    final NetworkType type = (NetworkType) localIterator.next();
                    if (type != null)
                        out.writeInt32(101, type.value);
                }
            }
        }
    }

    @Override
    public final void writeTo(final DelegatingAdapter out,
                              final boolean mustBeNonNull,
                              final Class leaf)
            throws IOException
    {
        // A leaf naming another class goes to ResponseBase.writeTo instead, so id 1491 and both
        // lists are not written.
        if (leaf == null || leaf.equals(ApplePayAccountResponseData.class))
        {
            out.writeEnum(1, 1491);
            writeContents(out, mustBeNonNull, leaf);
        }
        else super.writeTo(out, mustBeNonNull, leaf);
    }

    @Override
    public final void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.append("ApplePayAccountResponseData{");
        if (options.isCompact()) out.append("..}");
        else
        {
            super.appendTo(out, options);
            // appendSeparator returns the field printer used for both lists; the numbers passed
            // with them match the wire field numbers 100 and 101.
            final LocationCallbackRemover mvw = TensorUtils.appendSeparator(out, ", ", out, options);

            mvw.appendObjectListField("chargableNetworks", RedactedContent.redactList(chargableNetworks), 100);
            mvw.appendObjectListField("authorizableNetworks", RedactedContent.redactList(authorizableNetworks), 101);
            out.append("}");
        }
    }
}
