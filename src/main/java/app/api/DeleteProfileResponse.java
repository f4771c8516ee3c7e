/*
 * Reports a required success value and an optional DeleteProfileReason. success is a boxed
 * Boolean, so an unread value stays null, and that null is what isInitialized and writeTo check
 * for. writeTo writes the type id 168, then success, then the reason's code when a reason is
 * present.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.format.PrintOptions;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.wire.WireFormatException;
import java.io.IOException;

public final class DeleteProfileResponse implements ProtocolMessage {
  /**
   * Stays null until tag 1 is read; false is a valid value, distinct from unset.
   */
  public Boolean success;
  
  public DeleteProfileReason reason;
  
  @Override
  public final boolean isInitialized() {
    return (this.success != null);
  }
  
  @Override
  public final boolean mergeField(MessageReader paramMessageReader, BaseViewPresenter paramBaseViewPresenter, int paramInt) throws WireFormatException {
    if (paramInt != 1) {
      DeleteProfileReason deleteProfileReason;
      if (paramInt != 2)
        return false; 
      // Codes 1 and 2 map to HAS_ACTIVE_ORDERS and HAS_WALLET_DEBT. Any other code stores null and
      // clears a reason read earlier.
      switch (paramMessageReader.readEnum()) {
        default:
          deleteProfileReason = null;
          break;
        case 2:
          deleteProfileReason = DeleteProfileReason.HAS_WALLET_DEBT;
          break;
        case 1:
          deleteProfileReason = DeleteProfileReason.HAS_ACTIVE_ORDERS;
          break;
      } 
      this.reason = deleteProfileReason;
    } else {
      this.success = paramMessageReader.readBool();
    } 
    return true;
  }
  
  @Override
  public final void writeTo(DelegatingAdapter paramDelegatingAdapter, boolean paramBoolean, Class paramClass) throws IOException {
    Class clazz;
    if (paramClass != null && !paramClass.equals(DeleteProfileResponse.class))
      throw new RuntimeException(Strings.concat(String.valueOf(DeleteProfileResponse.class), " does not extends ", String.valueOf(paramClass))); 
    paramDelegatingAdapter.writeEnum(1, 168);
    if (paramClass != null) {
      clazz = paramClass;
      if (paramClass.equals(DeleteProfileResponse.class))
        clazz = null; 
    } else {
      clazz = null;
    } 
    if (clazz != null)
      return; 
    // success is unboxed for writeBool, so it is written even when false; a null reason ends the
    // method right after success.
    if (this.success != null) {
      paramDelegatingAdapter.writeBool(1, this.success);
      if (this.reason != null) {
        paramDelegatingAdapter.writeInt32(2, this.reason.code);
        return;
      } 
    } else {
      throw new RequiredFieldException("DeleteProfileResponse", "success");
    } 
  }
  
  @Override
  public final int getId() {
    return 168;
  }
  
  @Override
  public final String toString() {
    TextBuilder textBuilder = new TextBuilder();
    appendTo(textBuilder, PrintOptions.DEFAULT);
    return textBuilder.toString();
  }
  
  @Override
  public final void appendTo(TextBuilder paramTextBuilder, PrintOptions paramToStringOptions) {
    paramTextBuilder.append("DeleteProfileResponse{");
    if (paramToStringOptions.isShortened()) {
      paramTextBuilder.append("..}");
      return;
    } 
    LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, paramTextBuilder, paramToStringOptions);
    // Both fields go through redactObject; only success carries the star of a required field.
    locationCallbackRemover.appendObjectField("success*", 1, RedactedContent.redactObject(1, this.success));
    locationCallbackRemover.appendObjectField("reason", 2, RedactedContent.redactObject(1, this.reason));
    paramTextBuilder.append("}");
  }
}
