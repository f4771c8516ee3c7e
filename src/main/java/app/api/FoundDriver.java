/*
 * Carries a found driver under message id 238: the required driver session and company, plus an
 * optional currency and tariff. mergeField reads fields 2, 3, 5 and 6, casting nested messages
 * from the registry; writeTo emits the id and the fields in that order; appendTo prints them with
 * redaction.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.Currency2;
import app.format.PrintOptions;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class FoundDriver implements ProtocolMessage {

    public DriverSession driverSession;

    public Company company;

    public Currency2 currency;

    public Tariff tariff;

    public FoundDriver() {
        super();
    }

    @Override
    public final boolean isInitialized() {
        return this.driverSession != null && this.company != null;
    }

    @Override
    public final int getId() {
        return 238;
    }

    @Override
    public final void appendTo(TextBuilder write, PrintOptions policy) {
        write.append("FoundDriver{");
        if(policy.isDepthExceeded()) {
            write.append("..}");
            return;
        }

        FieldAppender printer = new FieldAppender(3, write, policy);
        // The asterisks mark driverSession and company, the fields that isInitialized and writeTo
        // require.
        printer.appendField(2, "driverSession*", RedactedContent.redactEntry(this.driverSession));
        printer.appendField(3, "company*", RedactedContent.redactEntry(this.company));
        printer.appendObjectField("currency", 5, RedactedContent.redactObject(1, this.currency));
        printer.appendField(6, "tariff", RedactedContent.redactEntry(this.tariff));
        write.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) throws MessageParseException {
        switch(field) {
            case 2: {
                // The registry result must be a DriverSession; any other message class raises
                // ClassCastException, and the same holds for Company and Tariff below.
                this.driverSession = (DriverSession) reader.readMessage(registry);
                return true;
            }
            case 3: {
                this.company = (Company) reader.readMessage(registry);
                return true;
            }
            case 5: {
                // Currency2.fromCode turns the integer into the stored value; writeTo writes the
                // enum's code back.
                this.currency = Currency2.fromCode(reader.readInt32());
                return true;
            }
            case 6: {
                this.tariff = (Tariff) reader.readMessage(registry);
                return true;
            }
        }

        // Other field numbers, including 4, are not consumed.
        return false;
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        if(type != null && !type.equals(FoundDriver.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(FoundDriver.class), " does not extends ", String.valueOf(type)));
        }

        writer.writeEnum(1, 238);
        // Type is null or this class at this point, so this branch always runs.
        if((type != null && type.equals(FoundDriver.class) ? null : type) == null) {
            // driverSession is checked and written before company is checked, so a missing company
            // throws after field 2 has already reached the writer.
            if(this.driverSession == null) {
                throw new RequiredFieldException("FoundDriver", "driverSession");
            }

            writer.writeGroup(2, includeTypes, includeTypes ? DriverSession.class : null, this.driverSession);
            if(this.company == null) {
                throw new RequiredFieldException("FoundDriver", "company");
            }

            writer.writeGroup(3, includeTypes, includeTypes ? Company.class : null, this.company);
            // Optional fields are written only when set; a null currency or tariff adds nothing.
            if(this.currency != null) {
                writer.writeInt32(5, this.currency.code);
            }

            if(this.tariff != null) {
                writer.writeGroup(6, includeTypes, includeTypes ? Tariff.class : null, this.tariff);
            }
        }
    }

    @Override
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
