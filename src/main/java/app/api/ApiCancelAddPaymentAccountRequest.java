/*
 * Carries the payment account id for a request that cancels adding a payment account, as protocol
 * message 1108. mergeField fills the single field from a MessageReader. writeTo emits the type id
 * as field 1 and then the account id as field 2. appendTo renders a text form in which the id
 * passes through RedactedContent.hashValue, and toString is appendTo with default options. The id
 * is required: isInitialized reports false and writeTo throws while it is null.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.TextUtils;
import app.log.RedactedContent;
import app.message.Address2;
import app.format.PrintOptions;
import app.format.FieldView;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Cancels adding payment account.
 */
public final class ApiCancelAddPaymentAccountRequest implements ProtocolMessage {
  
  /**
   * Field number 2, required by both isInitialized and writeTo.
   */
  public Address2 paymentAccountId;
  
  @Override
  public boolean isInitialized() {
    return this.paymentAccountId != null;
  }
  
  @Override
  public int getId() {
    return 1108;
  }
  
  @Override
  public void appendTo(TextBuilder output, PrintOptions options) {
    output.append("ApiCancelAddPaymentAccountRequest{");
    if (options.isShortForm()) {
      output.append("..}");
      return;
    }
    ProtocolMessage value = RedactedContent.hashValue(this.paymentAccountId, 1);
    FieldView presence = options.presence(2);
    // Printed only when the presence view is not default and there is a value or the field is
    // required, so a required but null id still prints as null.
    if (!presence.isDefault() && (value != null || presence.isRequired())) {
      output.builder.append("paymentAccountId*");
      output.append("=");
      if (value == null) {
        output.append("null");
      } else if (presence.isCollapsed()) {
        output.append("{..}");
      } else {
        TextUtils.forIdentity(value, presence, output);
      }
    }
    
    output.append("}");
  }
  
  @Override
  public boolean mergeField(MessageReader reader, BaseViewPresenter registry,
      int fieldNumber) {
    switch (fieldNumber) {
      case 2:
        // A second occurrence of field 2 replaces the earlier value rather than merging with it.
        this.paymentAccountId = (Address2) reader.readMessage(registry);
        return true;
      default:
        return false;
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void writeTo(DelegatingAdapter writer, boolean useCache,
      Class clazz) throws IOException {
    if (clazz != null && !clazz.equals(ApiCancelAddPaymentAccountRequest.class)) {
      throw new RuntimeException(String.valueOf(ApiCancelAddPaymentAccountRequest.class)
          + " does not extends " + String.valueOf(clazz));
    }
    
    writer.writeEnum(1, 1108);
    
    if (clazz != null && clazz.equals(ApiCancelAddPaymentAccountRequest.class)) {
      // After the check above, clazz can only be null or this class, so this reset means the field
      // block below always runs.
      clazz = null;
    }
    // Write fields for this class only.
    if (clazz == null) {
      
      if (this.paymentAccountId == null) {
        throw new RequiredFieldException("ApiCancelAddPaymentAccountRequest",
            "paymentAccountId");
      }
      writer.writeGroup(2, useCache, useCache ? Address2.class : null, this.paymentAccountId);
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
