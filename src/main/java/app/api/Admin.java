/*
 * Admin is a message with type id 242 that adds one optional field, adminId at field number 1, to
 * whatever BaseAdmin holds. Writing starts in writeTo, which writes the id through writeEnum and
 * then calls writeContents. writeContents writes the base fields first and then adminId. Reading
 * goes through mergeField: it claims field 1 and hands every other number to BaseAdmin. appendTo
 * prints the base part first and then adminId. adminId goes through RedactedContent.hashValue
 * before it is printed.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.format.FieldView;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class Admin extends BaseAdmin
{
    public Address2 adminId;
    
    @Override
    public final void writeContents(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        // A clazz equal to Admin is turned into null so that super writes its fields as for a
        // plain write. Any other non-null class goes to super unchanged, and in that case adminId
        // is not written.
        Object o = clazz;
        if (clazz != null && clazz.equals(Admin.class)) {
            o = null;
        }
        super.writeContents(delegatingAdapter, b, (Class)o);
        if (o == null && this.adminId != null) {
            // The class argument is Address2 only when b is true; otherwise null is passed along
            // with the flag.
            delegatingAdapter.writeGroup(1, b, (Class)(b ? Address2.class : null), this.adminId);
        }
    }
    
    @Override
    public final boolean isInitialized() {
        return true;
    }
    
    @Override
    public final int getId()
    {
        return 242;
    }
    
    @Override
    public final void appendTo(final TextBuilder textFormatter, final PrintOptions fieldOptions) {
        textFormatter.write("Admin{");
        // Compact options print just "Admin{..}" and skip the base fields and adminId.
        if (fieldOptions.isCompact()) {
            textFormatter.write("..}");
            return;
        }
        super.appendTo(textFormatter, fieldOptions);
        textFormatter.write(", ");
        // adminId is never printed raw: it passes through hashValue with level 1 first.
        final ProtocolMessage redactObject = RedactedContent.hashValue(this.adminId, 1);
        final FieldView field = fieldOptions.getField(1);
        // A skipped field prints nothing. A null value prints "adminId=null" only when
        // field.isSet() is true.
        if (!field.isSkipped() && (redactObject != null || field.isSet())) {
            textFormatter.builder.append("adminId");
            textFormatter.write("=");
            if (redactObject == null) {
                textFormatter.write("null");
            }
            else if (field.isLarge()) {
                textFormatter.write("{..}");
            }
            else {
                TensorUtils.dispatch(redactObject, field, textFormatter);
            }
        }
        textFormatter.write("}");
    }
    
    @Override
    public final boolean mergeField(final MessageReader messageReader, final BaseViewPresenter baseViewPresenter, final int n) throws IOException {
        // Field numbers other than 1 go to BaseAdmin, so base fields still parse on an Admin.
        if (n != 1) {
            return super.mergeField(messageReader, baseViewPresenter, n);
        }
        // A second field 1 in the input replaces the adminId read earlier.
        this.adminId = (Address2)messageReader.readMessage(baseViewPresenter);
        return true;
    }
    
    @Override
    public final void writeTo(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        // A null class or Admin.class writes id 242 and this class's contents. Any other class is
        // left to BaseAdmin's writeTo.
        if (clazz == null || clazz.equals(Admin.class)) {
            delegatingAdapter.writeEnum(1, 242);
            this.writeContents(delegatingAdapter, b, clazz);
            return;
        }
        super.writeTo(delegatingAdapter, b, clazz);
    }
    
    @Override
    public final String toString() {
        final TextBuilder textFormatter = new TextBuilder();
        // toString always uses PrintOptions.DEFAULT, so the output is the same as appendTo with
        // default options.
        this.appendTo(textFormatter, PrintOptions.DEFAULT);
        return textFormatter.toString();
    }
}
