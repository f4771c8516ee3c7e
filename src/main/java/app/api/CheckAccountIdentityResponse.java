/*
 * Holds the outcome of an account identity check: a required result code, a flag for password
 * sign-in and a list of Conflict messages. mergeField maps result codes 1–7 to CheckCodeResult
 * values. writeTo writes the type id 177, the result's code, the flag only when true, and each
 * conflict as a nested group under tag 4. A result code outside 1–7 leaves result null, which
 * makes isInitialized false and makes writeTo throw.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.message.CheckCodeResult;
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
import java.util.ArrayList;

public final class CheckAccountIdentityResponse implements ProtocolMessage {
  public CheckCodeResult result;
  
  public boolean passwordAuthEnabled;
  
  public ArrayList<Conflict> conflicts;
  
  @Override
  public final boolean isInitialized() {
    return (this.result != null);
  }
  
  @Override
  public final boolean mergeField(MessageReader paramMessageReader, BaseViewPresenter paramBaseViewPresenter, int paramInt) throws WireFormatException {
    // Tags 2, 3 and 4 are dispatched through nested ifs. Any other tag returns false, and every
    // handled tag reaches the single return true at the end.
    if (paramInt != 2) {
      if (paramInt != 3) {
        if (paramInt != 4)
          return false; 
        // Each tag-4 read adds one Conflict, and the list is created on first use.
        if (this.conflicts == null)
          this.conflicts = new ArrayList<Conflict>(); 
        this.conflicts.add((Conflict)paramMessageReader.readMessage(paramBaseViewPresenter));
      } else {
        this.passwordAuthEnabled = paramMessageReader.readBool();
      } 
    } else {
      CheckCodeResult checkCodeResult;
      // Code 1 maps to SUCCEEDED and codes 2–7 to the other values. Any other code, including 0,
      // sets result to null and overwrites a result read earlier.
      switch (paramMessageReader.readEnum()) {
        case 7:
          checkCodeResult = CheckCodeResult.MESSAGING_BLOCKED;
          break;
        case 6:
          checkCodeResult = CheckCodeResult.INVALID_IDENTITY;
          break;
        case 5:
          checkCodeResult = CheckCodeResult.CODE_NOT_FOUND;
          break;
        case 4:
          checkCodeResult = CheckCodeResult.TOO_MANY_ATTEMPTS;
          break;
        case 3:
          checkCodeResult = CheckCodeResult.CODE_IS_EXPIRED;
          break;
        case 2:
          checkCodeResult = CheckCodeResult.CODE_DOES_NOT_MATCH;
          break;
        case 1:
          checkCodeResult = CheckCodeResult.SUCCEEDED;
          break;
        default:
          checkCodeResult = null;
          break;
      } 
      this.result = checkCodeResult;
    } 
    return true;
  }
  
  @Override
  public final void writeTo(DelegatingAdapter paramDelegatingAdapter, boolean paramBoolean, Class paramClass) throws IOException {
    Class clazz;
    if (paramClass != null && !paramClass.equals(CheckAccountIdentityResponse.class))
      throw new RuntimeException(Strings.concat(String.valueOf(CheckAccountIdentityResponse.class), " does not extends ", String.valueOf(paramClass))); 
    paramDelegatingAdapter.writeEnum(1, 177);
    if (paramClass != null) {
      clazz = paramClass;
      if (paramClass.equals(CheckAccountIdentityResponse.class))
        clazz = null; 
    } else {
      clazz = null;
    } 
    if (clazz != null)
      return; 
    if (this.result != null) {
      paramDelegatingAdapter.writeInt32(2, this.result.code);
      // False is the default and is not written, so reading the message back gives false either
      // way.
      boolean bool = this.passwordAuthEnabled;
      if (bool)
        paramDelegatingAdapter.writeBool(3, bool); 
      if (this.conflicts != null)
        for (Conflict conflict : this.conflicts) {
          Class messageClass;
          // Conflict.class goes with each group only when paramBoolean is set.
          if (paramBoolean) {
            messageClass = Conflict.class;
          } else {
            messageClass = null;
          } 
          paramDelegatingAdapter.writeGroup(4, paramBoolean, messageClass, conflict);
        }  
      return;
    } 
    throw new RequiredFieldException("CheckAccountIdentityResponse", "result");
  }
  
  @Override
  public final int getId() {
    return 177;
  }
  
  @Override
  public final String toString() {
    TextBuilder textBuilder = new TextBuilder();
    appendTo(textBuilder, PrintOptions.DEFAULT);
    return textBuilder.toString();
  }
  
  @Override
  public final void appendTo(TextBuilder paramTextBuilder, PrintOptions paramToStringOptions) {
    paramTextBuilder.append("CheckAccountIdentityResponse{");
    if (paramToStringOptions.isShortened()) {
      paramTextBuilder.append("..}");
      return;
    } 
    LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, paramTextBuilder, paramToStringOptions);
    locationCallbackRemover.appendObjectField("result*", 2, RedactedContent.redactObject(1, this.result));
    // The flag is handed to TensorUtils.putRangeFlipped with tag 3 and its name, instead of an
    // appendObjectField call.
    TensorUtils.putRangeFlipped(this.passwordAuthEnabled, 1, locationCallbackRemover, 3, "passwordAuthEnabled");
    locationCallbackRemover.appendListField("conflicts", RedactedContent.redactListValues(this.conflicts), 4);
    paramTextBuilder.append("}");
  }
}
