/*
 * MergeAccountRequest is a message with type id 178 that adds mergePassword at field 10 to the
 * fields of BaseRequest. writeTo writes the id and then calls writeContents, which writes the base
 * fields first and the password after them. mergeField claims field 10 and hands the rest to
 * BaseRequest. appendTo prints the base part and then the password through redactString.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class MergeAccountRequest extends BaseRequest
{
    public String mergePassword;
    
    @Override
    public final void writeContents(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        // A clazz equal to this class is turned into null so the base fields are written normally.
        // Any other class is passed to super unchanged and the password is then skipped.
        Object o = clazz;
        if (clazz != null && clazz.equals(MergeAccountRequest.class)) {
            o = null;
        }
        super.writeContents(delegatingAdapter, b, (Class)o);
        // A null password is simply left out.
        if (o == null && this.mergePassword != null) {
            delegatingAdapter.writeString(10, this.mergePassword);
        }
    }
    
    @Override
    public final int getId() {
        return 178;
    }
    
    @Override
    public final void appendTo(final TextBuilder textFormatter, final PrintOptions fieldOptions) {
        textFormatter.write("MergeAccountRequest{");
        if (fieldOptions.isCompact()) {
            textFormatter.write("..}");
            return;
        }
        super.appendTo(textFormatter, fieldOptions);
        // newRequest builds a field printer that starts with the ", " separator. The password
        // passes through redactString with level 1 before it is printed.
        TensorUtils.newRequest(textFormatter, ", ", textFormatter, fieldOptions).appendStringField(10, "mergePassword", RedactedContent.redactString(1, this.mergePassword));
        textFormatter.write("}");
    }
    
    @Override
    public final boolean mergeField(final MessageReader messageReader, final BaseViewPresenter baseViewPresenter, final int n) throws IOException {
        // Any number other than 10 goes to BaseRequest, so base fields still parse.
        if (n != 10) {
            return super.mergeField(messageReader, baseViewPresenter, n);
        }
        this.mergePassword = messageReader.readString();
        return true;
    }
    
    @Override
    public final void writeTo(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        // A null class or this class writes id 178 and these contents. Any other class is left to
        // BaseRequest's writeTo.
        if (clazz == null || clazz.equals(MergeAccountRequest.class)) {
            delegatingAdapter.writeEnum(1, 178);
            this.writeContents(delegatingAdapter, b, clazz);
            return;
        }
        super.writeTo(delegatingAdapter, b, clazz);
    }
    
    @Override
    public final String toString() {
        final TextBuilder textFormatter = new TextBuilder();
        this.appendTo(textFormatter, PrintOptions.DEFAULT);
        return textFormatter.toString();
    }
}
