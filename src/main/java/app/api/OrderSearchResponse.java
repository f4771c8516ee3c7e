/*
 * Returns the result of an order search as a list of FailureInfo messages, message 531. mergeField
 * appends each field 2 to a list created on first use, and writeTo emits the type id and every
 * list element in order. appendTo prints the list through RedactedContent. Nothing is required, so
 * isInitialized always returns true and writeTo never throws RequiredFieldException.
 */
package app.api;
import api.FailureInfo;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.format.PrintOptions;
import fields.FieldAppender;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

public final class OrderSearchResponse implements ProtocolMessage {
  
  /**
   * Repeated field 2. It is null when no element was read, and then writeTo writes only the type
   * id.
   */
  public ArrayList<FailureInfo> orders;
  
  @Override
  public boolean isInitialized() {
    return true;
  }
  
  @Override
  public int getId() {
    return 531;
  }
  
  @Override
  public void appendTo(TextBuilder output, PrintOptions options) {
    output.append("OrderSearchResponse{");
    if (options.isShortForm()) {
      output.append("..}");
      return;
    }
    FieldAppender transformer = new FieldAppender(3, output, options);
    transformer.appendObjectListField("orders", RedactedContent.redactList(this.orders), 2);
    
    output.append("}");
  }
  
  @Override
  public boolean mergeField(MessageReader reader, BaseViewPresenter registry,
      int fieldNumber) {
    switch (fieldNumber) {
      case 2:
        // Lazy creation keeps the list null for a message with no orders.
        if (this.orders == null) {
          this.orders = new ArrayList<FailureInfo>();
        }
        this.orders.add((FailureInfo) reader.readMessage(registry));
        return true;
      default:
        return false;
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void writeTo(DelegatingAdapter writer, boolean useCache,
      Class clazz) throws IOException {
    if (clazz != null && !clazz.equals(OrderSearchResponse.class)) {
      throw new RuntimeException(String.valueOf(OrderSearchResponse.class)
          + " does not extends " + String.valueOf(clazz));
    }
    
    writer.writeEnum(1, 531);
    
    if (clazz != null && clazz.equals(OrderSearchResponse.class)) {
      // clazz is null or this class at this point, so the block below always runs.
      clazz = null;
    }
    // Write fields for this class only.
    if (clazz == null) {
      
      if (this.orders != null) {
        for (FailureInfo object : this.orders) {
          writer.writeGroup(2, useCache, useCache ? FailureInfo.class : null, object);
        }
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
