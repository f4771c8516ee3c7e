/*
 * PaymentMethod2 is a message with type id 1204. It holds a required AccountType at field 2 and an
 * optional name at field 3. It can be copied through a copy constructor or through copy(). writeTo
 * checks the target class, writes the id and delegates to writeContents, which enforces the
 * required type and writes both fields. mergeField reads the two fields by number. appendTo prints
 * them under the label "PaymentMethod".
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

/**
 * Not final. Field writing sits in writeTo, apart from the type id written by writeTo. The
 * message type id is 1204.
 */
public class PaymentMethod2 implements ProtocolMessage
{
    public AccountType paymentMethodType;
    public String name;
    
    /**
     * Copies both references from the source object. A null argument throws NullPointerException.
     */
    public PaymentMethod2(final PaymentMethod2 paymentMethod2) {
        this.paymentMethodType = paymentMethod2.paymentMethodType;
        this.name = paymentMethod2.name;
    }
    
    /**
     * Gives the same result as the copy constructor, built instead through the no-argument
     * constructor and two field assignments.
     */
    public PaymentMethod2 copy() {
        final PaymentMethod2 paymentMethod2 = new PaymentMethod2();
        paymentMethod2.paymentMethodType = this.paymentMethodType;
        paymentMethod2.name = this.name;
        return paymentMethod2;
    }
    
    /**
     * Writes nothing at all when clazz is a class other than null or PaymentMethod2.
     */
    public void writeContents(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        Object o = clazz;
        if (clazz != null && clazz.equals(PaymentMethod2.class)) {
            o = null;
        }
        if (o == null) {
            if (this.paymentMethodType == null) {
                // The exception names "PaymentMethod", not the Java class name.
                throw new RequiredFieldException("PaymentMethod", "paymentMethodType");
            }
            delegatingAdapter.writeInt32(2, this.paymentMethodType.value);
            if (this.name != null) {
                delegatingAdapter.writeString(3, this.name);
            }
        }
    }
    
    @Override
    public boolean isInitialized() {
        return this.paymentMethodType != null;
    }
    
    @Override
    public int getId() {
        return 1204;
    }
    
    @Override
    public void appendTo(final TextBuilder textFormatter, final PrintOptions fieldOptions) {
        // The printed label is "PaymentMethod", not the Java class name.
        textFormatter.write("PaymentMethod{");
        if (fieldOptions.isCompact()) {
            textFormatter.write("..}");
            return;
        }
        final LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, textFormatter, fieldOptions);
        locationCallbackRemover.appendObjectField("paymentMethodType*", 2, RedactedContent.redactObject(1, this.paymentMethodType));
        locationCallbackRemover.appendStringField(3, "name", RedactedContent.redactString(1, this.name));
        textFormatter.write("}");
    }
    
    @Override
    public boolean mergeField(final MessageReader messageReader, final BaseViewPresenter baseViewPresenter, final int n) throws IOException {
        // Only fields 2 and 3 are claimed; any other number returns false.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                this.name = messageReader.readString();
                return true;
            }
            case 2: {
                // The result of AccountType.fromValue is stored as is. If that is null,
                // isInitialized becomes false and writing will throw.
                this.paymentMethodType = AccountType.fromValue(messageReader.readInt32());
                return true;
            }
        }
    }
    
    @Override
    public void writeTo(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        if (clazz != null && !clazz.equals(PaymentMethod2.class)) {
            // The message uses getClass(), so an instance of a subclass names its own class here.
            throw new RuntimeException(Strings.concat(String.valueOf(this.getClass()), " does not extends ", String.valueOf(clazz)));
        }
        delegatingAdapter.writeEnum(1, 1204);
        // writeTo turns PaymentMethod2.class into null, so both accepted values write every
        // field.
        this.writeContents(delegatingAdapter, b, clazz);
    }
    
    @Override
    public String toString() {
        final TextBuilder textFormatter = new TextBuilder();
        this.appendTo(textFormatter, PrintOptions.DEFAULT);
        return textFormatter.toString();
    }
    
    /**
     * Sets only the type; name stays null and is left out when writing.
     */
    public PaymentMethod2(final AccountType paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }
    
    /**
     * Leaves paymentMethodType null, so isInitialized is false and writing throws until the type
     * is set.
     */
    public PaymentMethod2() {
    }
}
