/*
 * Request to send credit, holding a required Address2 recipient, a required Money amount and
 * optional notes text. mergeField assigns each field by its number, and writeTo emits the type id
 * followed by fields 2 to 4 in order. appendTo produces the text used by toString, passing each
 * value through RedactedContent first.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Money;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class SendCreditRequest implements ProtocolMessage {

  /** required */
  public Address2 recipientId;

  /** required */
  public Money amount;

  /** optional */
  public String notes;

  public SendCreditRequest() {}

  @Override
  public boolean isInitialized() {
    // Both required fields must be non-null; notes may be absent.
    return recipientId != null && amount != null;
  }

  @Override
  public boolean mergeField(MessageReader input, BaseViewPresenter context, int number)
      throws IOException {
    // Unknown numbers return false and leave all fields as they were. A repeated number overwrites
    // the earlier value.
    switch (number) {
      default:
        return false;
      case 2:
        recipientId = (Address2) input.readMessage(context);
        return true;
      case 3:
        amount = (Money) input.readMessage(context);
        return true;
      case 4:
        notes = input.readString();
        return true;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter output, final boolean forRpc, Class<?> expectInstanceOf)
      throws IOException {
    if (null != expectInstanceOf && !expectInstanceOf.equals(SendCreditRequest.class)) {
      throw new RuntimeException(
          Strings.concat(
              String.valueOf(SendCreditRequest.class),
              " does not extends ",
              String.valueOf(expectInstanceOf)));
    }
    output.writeEnum(1, getId());

    expectInstanceOf =
        (null != expectInstanceOf && expectInstanceOf.equals(SendCreditRequest.class))
            ? null
            : expectInstanceOf;

    Address2 field;

    // Required fields are checked in number order. With recipientId null, the exception names
    // recipientId even if amount is also null.
    if ((field = this.recipientId) == null) {
      throw new RequiredFieldException("SendCreditRequest", "recipientId");
    }

    output.writeGroup(
        2, forRpc, forRpc ? Address2.class : (Class<?>) null, field);

    Money field2;

    // A null amount throws only after the recipient group has been written, which leaves a partial
    // message in output.
    if ((field2 = this.amount) == null) {
      throw new RequiredFieldException("SendCreditRequest", "amount");
    }

    // When forRpc is true, the group carries Money.class as the expected type; otherwise it
    // carries null.
    output.writeGroup(
        3, forRpc, forRpc ? Money.class : (Class<?>) null, field2);

    String field3;
    // notes is written only when non-null, and an empty string still goes out.
    if ((field3 = this.notes) != null) {
      output.writeString(4, field3);
    }
  }

  @Override
  public String toString() {
    final TextBuilder w = new TextBuilder();
    appendTo(w, PrintOptions.DEFAULT);
    return w.toString();
  }

  @Override
  public void appendTo(TextBuilder w, PrintOptions options) {
    w.write("SendCreditRequest{");
    if (options.isShort()) {
      w.write("..}");
      return;
    }
    FieldAppender fh = new FieldAppender(3, w, options);

    Object value;

    // recipientId goes through hashValue, while amount goes through redactEntry. Both printed
    // names carry an asterisk because they are required.
    value = RedactedContent.hashValue(this.recipientId, 1);
    fh.appendField(2, "recipientId*", value);

    value = RedactedContent.redactEntry(this.amount);
    fh.appendField(3, "amount*", value);

    value = RedactedContent.redactString(1, this.notes);
    fh.appendStringField(4, "notes", value);

    w.write("}");
  }

  @Override
  public int getId() {
    return 414;
  }
}
