/*
 * Request message carrying a list of nested Address2 entries under field number 2. mergeField
 * appends each decoded entry to the list as it arrives, and writeTo emits the type id from getId
 * followed by every entry in list order. appendTo builds the text form that toString returns, with
 * the list passed through RedactedContent first.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.Address2;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ApiAddPaymentAccountInfoRequest implements ProtocolMessage {

  /** repeated */
  public List<Address2> paymentGatewayIds;

  public ApiAddPaymentAccountInfoRequest() {}

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public boolean mergeField(MessageReader input, BaseViewPresenter context, int number) {
    switch (number) {
      default:
        return false;
      case 2:
        // The list is created on the first field-2 entry, so a message that never received one
        // keeps null, and writeTo then emits nothing for it.
        if (paymentGatewayIds == null) {
          paymentGatewayIds = new ArrayList<Address2>();
        }
        paymentGatewayIds.add((Address2) input.readMessage(context));
        return true;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter output, final boolean forRpc, Class<?> expectInstanceOf)
      throws IOException {
    // A non-null expected class other than this one is rejected before anything is written to the
    // output.
    if (null != expectInstanceOf
        && !expectInstanceOf.equals(ApiAddPaymentAccountInfoRequest.class)) {
      throw new RuntimeException(
          Strings.concat(
              String.valueOf(ApiAddPaymentAccountInfoRequest.class),
              " does not extends ",
              String.valueOf(expectInstanceOf)));
    }
    output.writeEnum(1, getId());

    expectInstanceOf =
        (null != expectInstanceOf && expectInstanceOf.equals(ApiAddPaymentAccountInfoRequest.class))
            ? null
            : expectInstanceOf;

    List<Address2> field;

    // Each element becomes its own field-2 group, in list order. An empty list writes nothing, the
    // same as a null list.
    if ((field = this.paymentGatewayIds) != null) {
      for (Address2 element : field) {
        output.writeGroup(
            2, forRpc, forRpc ? Address2.class : (Class<?>) null, element);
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
    w.write("ApiAddPaymentAccountInfoRequest{");
    // Short options print only the type name followed by "{..}", with no field values.
    if (options.isShort()) {
      w.write("..}");
      return;
    }
    FieldAppender fh = new FieldAppender(3, w, options);

    Object value;

    value = RedactedContent.redactListValues(this.paymentGatewayIds);
    fh.appendListField("paymentGatewayIds", value, 2);

    w.write("}");
  }

  @Override
  public int getId() {
    return 1114;
  }
}
