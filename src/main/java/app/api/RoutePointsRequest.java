/*
 * Holds protocol message 290, an order id with an optional last-known point timestamp. mergeField
 * sets one field for each incoming tag. writeTo writes the type id and then both fields in tag
 * order. appendTo produces the redacted debug text that toString returns. Only orderId is
 * required: isInitialized checks it, and writeTo throws RequiredFieldException when it is null.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class RoutePointsRequest implements ProtocolMessage {
  public Address2 orderId;
  /**
   * A primitive long, so 0 stands for unset. writeTo omits tag 2 for 0, and a reader then keeps
   * the default 0.
   */
  public long lastKnownPointTimestamp;

  @Override
  public boolean isInitialized() {
    return orderId != null;
  }

  @Override
  public int getId() {
    // Must equal the type id that writeTo writes first.
    return 290;
  }

  @Override
  public void appendTo(TextBuilder sb, PrintOptions redactor) {
    sb.append("RoutePointsRequest{");
    // A truncating PrintOptions gives just "RoutePointsRequest{..}" with no fields listed.
    if (redactor.isTruncated()) {
      sb.append("..}");
      return;
    }
    // Tag 1 is orderId and tag 2 the timestamp, as in mergeField and writeTo.
    LocationCallbackRemover delim = new LocationCallbackRemover(3, sb, redactor);
    delim.appendField(1, "orderId*", RedactedContent.hashValue(orderId, 1));
    delim.appendObjectField("lastKnownPointTimestamp", 2, RedactedContent.redactObject(1, lastKnownPointTimestamp));
    sb.append("}");
  }

  @Override
  public boolean mergeField(
      MessageReader in, BaseViewPresenter env, int tag) throws MessageParseException {
    // Any tag other than 1 or 2 returns false so the caller can handle it; a repeated tag
    // overwrites the earlier value.
    switch (tag) {
      case 1:
        this.orderId = (Address2) in.readMessage(env);
        return true;
      case 2:
        this.lastKnownPointTimestamp = in.readLong();
        return true;
      default:
        return false;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter out, boolean withTypes, Class expected) throws IOException {
    // Only a null expected class or RoutePointsRequest itself passes; any other class throws
    // before the type id is written.
    if (expected != null && !(expected.equals(RoutePointsRequest.class))) {
      throw new RuntimeException(
          String.valueOf(RoutePointsRequest.class) + " does not extends " + String.valueOf(expected));
    }
    // message type id
    out.writeEnum(1, 290);
    // After the check above, this always yields null, so the field block below runs on every
    // accepted call.
    expected = expected != null && expected.equals(RoutePointsRequest.class) ? null : expected;
    if (expected == null) {
      if (this.orderId == null) throw new RequiredFieldException("RoutePointsRequest", "orderId");
      out.writeGroup(1, withTypes, withTypes ? Address2.class : null, this.orderId);

      // A timestamp of 0 writes nothing, so the message then carries only orderId.
      if (this.lastKnownPointTimestamp != 0L) {
        out.writeInt64(2, this.lastKnownPointTimestamp);
      }
      return;
    }
  }

  @Override
  public String toString() {
    TextBuilder stringBuilder = new TextBuilder();
    appendTo(stringBuilder, PrintOptions.DEFAULT);
    return stringBuilder.toString();
  }
}
