/*
 * Reports that a waypoint of an order was reached, as message 418. It has a required order id, a
 * required waypoint index and an optional driver address. mergeField reads fields 1 to 3, and
 * writeTo emits the type id and then the fields in number order. appendTo prints a hash of the
 * order id plus the redacted index and address. isInitialized needs both required fields, and
 * writeTo throws RequiredFieldException on the first one found null.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Address;
import app.format.PrintOptions;
import fields.FieldAppender;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class ReachWaypointMessage implements ProtocolMessage {
  
  /**
   * Required here, unlike the optional order id of PrepareOrderCustomerRequest.
   */
  public Address2 orderId;
  
  /**
   * Boxed so that null means unset. The index is sent through writeEnum as field 2 and read back
   * with readInt32.
   */
  public Integer waypointIndex;
  
  public Address driverAddress;
  
  @Override
  public boolean isInitialized() {
    return this.orderId != null &&
        this.waypointIndex != null;
  }
  
  @Override
  public int getId() {
    return 418;
  }
  
  @Override
  public void appendTo(TextBuilder output, PrintOptions options) {
    output.append("ReachWaypointMessage{");
    if (options.isShortForm()) {
      output.append("..}");
      return;
    }
    FieldAppender transformer = new FieldAppender(3, output, options);
    transformer.appendEntryField(1, "orderId*", RedactedContent.hashValue(this.orderId, 1));
    transformer.appendObjectField("waypointIndex*", 2, RedactedContent.redactObject(1, this.waypointIndex));
    transformer.appendEntryField(3, "driverAddress", RedactedContent.redactEntry(this.driverAddress));
    
    output.append("}");
  }
  
  @Override
  public boolean mergeField(MessageReader reader, BaseViewPresenter registry,
      int fieldNumber) throws MessageParseException {
    switch (fieldNumber) {
      case 1:
        this.orderId = (Address2) reader.readMessage(registry);
        return true;
      case 2:
        // Autoboxed into the Integer field, which is what isInitialized then tests.
        this.waypointIndex = reader.readInt32();
        return true;
      case 3:
        this.driverAddress = (Address) reader.readMessage(registry);
        return true;
      default:
        return false;
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void writeTo(DelegatingAdapter writer, boolean useCache,
      Class clazz) throws IOException {
    if (clazz != null && !clazz.equals(ReachWaypointMessage.class)) {
      throw new RuntimeException(String.valueOf(ReachWaypointMessage.class)
          + " does not extends " + String.valueOf(clazz));
    }
    
    writer.writeEnum(1, 418);
    
    if (clazz != null && clazz.equals(ReachWaypointMessage.class)) {
      clazz = null;
    }
    // Write fields for this class only.
    if (clazz == null) {
      
      if (this.orderId == null) {
        throw new RequiredFieldException("ReachWaypointMessage", "orderId");
      }
      writer.writeGroup(1, useCache, useCache ? Address2.class : null, this.orderId);
      
      // Checked after orderId was written, so a missing index throws with the type id and the
      // order id already passed to the writer.
      if (this.waypointIndex == null) {
        throw new RequiredFieldException("ReachWaypointMessage", "waypointIndex");
      }
      writer.writeEnum(2, this.waypointIndex);
      
      // driverAddress is optional and is omitted when null.
      if (this.driverAddress != null) {
        writer.writeGroup(3, useCache, useCache ? Address.class : null, this.driverAddress);
      }
    }
  }
  
  /** Returns text representation of this message. */
  @Override
  public String toString() {
    TextBuilder output = new TextBuilder();
    appendTo(output, PrintOptions.DEFAULT);
    return output.toString();
  }
}
