/*
 * Message that attaches a list of StringEntry data to an order identified by a required Address2
 * id. mergeField sets the id from field 1 and appends each field-2 entry to a list created on
 * first use. writeTo emits the type id, then the id, then every entry in order. appendTo prints
 * the form returned by toString, passing values through RedactedContent first.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.StringEntry;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;

public final class OrderMetadataMessage implements ProtocolMessage {

  /** required */
  public Address2 orderId;

  /** repeated */
  public ArrayList<StringEntry> data;

  public OrderMetadataMessage() {}

  @Override
  public boolean isInitialized() {
    return orderId != null;
  }

  @Override
  public boolean mergeField(MessageReader input, BaseViewPresenter context, int number) {
    switch (number) {
      default:
        return false;
      case 1:
        // A second field-1 message replaces the stored id rather than merging with it.
        orderId = (Address2) input.readMessage(context);
        return true;
      case 2:
        // The list is created only when the first entry arrives, so data stays null for a message
        // that has no entries.
        if (data == null) {
          data = new ArrayList<StringEntry>();
        }
        data.add((StringEntry) input.readMessage(context));
        return true;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter output, final boolean forRpc, Class<?> expectInstanceOf)
      throws IOException {
    if (null != expectInstanceOf && !expectInstanceOf.equals(OrderMetadataMessage.class)) {
      throw new RuntimeException(
          Strings.concat(
              String.valueOf(OrderMetadataMessage.class),
              " does not extends ",
              String.valueOf(expectInstanceOf)));
    }
    output.writeEnum(1, getId());

    expectInstanceOf =
        (null != expectInstanceOf && expectInstanceOf.equals(OrderMetadataMessage.class))
            ? null
            : expectInstanceOf;

    Address2 field;

    // A null orderId throws RequiredFieldException after the type id is written, and the data list
    // is never reached.
    if ((field = this.orderId) == null) {
      throw new RequiredFieldException("OrderMetadataMessage", "orderId");
    }

    output.writeGroup(
        1, forRpc, forRpc ? Address2.class : (Class<?>) null, field);

    ArrayList<StringEntry> fields;

    // Each entry becomes its own field-2 group in list order, so a list of three entries writes
    // three groups.
    if ((fields = this.data) != null) {
      for (StringEntry element : fields) {
        output.writeGroup(
            2, forRpc, forRpc ? StringEntry.class : (Class<?>) null, element);
      }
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
    w.write("OrderMetadataMessage{");
    if (options.isShort()) {
      w.write("..}");
      return;
    }
    FieldAppender fh = new FieldAppender(3, w, options);

    Object value;

    // The id goes through hashValue, while the list goes through redactListValues.
    value = RedactedContent.hashValue(this.orderId, 1);
    fh.appendField(1, "orderId*", value);

    value = RedactedContent.redactListValues(this.data);
    fh.appendListField("data", value, 2);

    w.write("}");
  }

  @Override
  public int getId() {
    return 293;
  }
}
