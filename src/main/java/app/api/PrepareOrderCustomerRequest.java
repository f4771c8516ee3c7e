/*
 * Asks to prepare customer data for an order, as message 1502. It has an optional order id,
 * required primary customer order details and a required measurement. mergeField reads the three
 * fields, and writeTo emits the type id and then the fields in number order. appendTo prints the
 * order id through RedactedContent.hashValue and the others through redactEntry and redactObject.
 * isInitialized ignores orderId, and writeTo throws RequiredFieldException for the first required
 * field found null.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Measurement;
import app.format.PrintOptions;
import fields.FieldAppender;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class PrepareOrderCustomerRequest implements ProtocolMessage {
  
  /**
   * Optional field 1; writeTo skips it when null, and isInitialized does not check it.
   */
  public Address2 orderId;
  
  public CustomerOrderDetails primaryCustomerOrderDetails;
  
  /**
   * Sent as the enum's integer code and rebuilt with Measurement.fromCode.
   */
  public Measurement measurement;
  
  @Override
  public boolean isInitialized() {
    return this.primaryCustomerOrderDetails != null &&
        this.measurement != null;
  }
  
  @Override
  public int getId() {
    return 1502;
  }
  
  @Override
  public void appendTo(TextBuilder output, PrintOptions options) {
    output.append("PrepareOrderCustomerRequest{");
    if (options.isShortForm()) {
      output.append("..}");
      return;
    }
    FieldAppender transformer = new FieldAppender(3, output, options);
    // The order id is printed as a hash value, not through redactEntry like the details.
    transformer.appendEntryField(1, "orderId", RedactedContent.hashValue(this.orderId, 1));
    transformer.appendEntryField(2, "primaryCustomerOrderDetails*",
        RedactedContent.redactEntry(this.primaryCustomerOrderDetails));
    transformer.appendObjectField("measurement*", 3, RedactedContent.redactObject(1, this.measurement));
    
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
        this.primaryCustomerOrderDetails = (CustomerOrderDetails) reader.readMessage(registry);
        return true;
      case 3:
        this.measurement = Measurement.fromCode(reader.readInt32());
        return true;
      default:
        return false;
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void writeTo(DelegatingAdapter writer, boolean useCache,
      Class clazz) throws IOException {
    if (clazz != null && !clazz.equals(PrepareOrderCustomerRequest.class)) {
      throw new RuntimeException(String.valueOf(PrepareOrderCustomerRequest.class)
          + " does not extends " + String.valueOf(clazz));
    }
    
    writer.writeEnum(1, 1502);
    
    if (clazz != null && clazz.equals(PrepareOrderCustomerRequest.class)) {
      clazz = null;
    }
    // Write fields for this class only.
    if (clazz == null) {
      
      if (this.orderId != null) {
        writer.writeGroup(1, useCache, useCache ? Address2.class : null, this.orderId);
      }
      
      // If the order id is null it was skipped above, so this check can fire with only the type id
      // written; if the order id is set, it has already gone to the writer too.
      if (this.primaryCustomerOrderDetails == null) {
        throw new RequiredFieldException("PrepareOrderCustomerRequest",
            "primaryCustomerOrderDetails");
      }
      writer.writeGroup(2, useCache, useCache ? CustomerOrderDetails.class : null, this.primaryCustomerOrderDetails);
      
      if (this.measurement == null) {
        throw new RequiredFieldException("PrepareOrderCustomerRequest", "measurement");
      }
      // The null check above keeps this dereference from throwing NullPointerException.
      writer.writeInt32(3, this.measurement.code);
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
