/*
 * Describes a fee by a required FeeType, a list of FeeValue entries and an optional name.
 * mergeField reads tag 1 through FeeType.fromCode, appends one FeeValue per tag-2 field and stores
 * tag 3 as the name. writeTo writes the type id 906, then the type's value, every entry and the
 * name, in tag order. A missing type makes isInitialized false and makes writeTo throw right after
 * the type id.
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
import java.io.IOException;
import java.util.ArrayList;

public final class Fee implements ProtocolMessage {
  public FeeType type;
  
  public ArrayList<FeeValue> values;
  
  public String name;
  
  @Override
  public final boolean isInitialized() {
    return (this.type != null);
  }
  
  @Override
  public final boolean mergeField(MessageReader paramMessageReader, BaseViewPresenter paramBaseViewPresenter, int paramInt) throws IOException {
    // Tags 1–3 are dispatched through nested ifs, and any other tag returns false without reading.
    if (paramInt != 1) {
      if (paramInt != 2) {
        if (paramInt != 3)
          return false; 
        this.name = paramMessageReader.readString();
      } else {
        if (this.values == null)
          this.values = new ArrayList<FeeValue>(); 
        this.values.add((FeeValue)paramMessageReader.readMessage(paramBaseViewPresenter));
      } 
    } else {
      // The result of fromCode is stored as it is; if that result is null, the message fails
      // isInitialized.
      this.type = FeeType.fromCode(paramMessageReader.readEnum());
    } 
    return true;
  }
  
  @Override
  public final void writeTo(DelegatingAdapter paramDelegatingAdapter, boolean paramBoolean, Class paramClass) throws IOException {
    Class clazz;
    if (paramClass != null && !paramClass.equals(Fee.class))
      throw new RuntimeException(Strings.concat(String.valueOf(Fee.class), " does not extends ", String.valueOf(paramClass))); 
    paramDelegatingAdapter.writeEnum(1, 906);
    if (paramClass != null) {
      clazz = paramClass;
      if (paramClass.equals(Fee.class))
        clazz = null; 
    } else {
      clazz = null;
    } 
    if (clazz != null)
      return; 
    if (this.type != null) {
      // The type is written from its value field.
      paramDelegatingAdapter.writeInt32(1, this.type.value);
      if (this.values != null)
        for (FeeValue feeValue : this.values) {
          Class messageClass;
          if (paramBoolean) {
            messageClass = FeeValue.class;
          } else {
            messageClass = null;
          } 
          paramDelegatingAdapter.writeGroup(2, paramBoolean, messageClass, feeValue);
        }  
      // A null name ends the writing after the values, so both paths finish the method.
      if (this.name != null) {
        paramDelegatingAdapter.writeString(3, this.name);
        return;
      } 
    } else {
      throw new RequiredFieldException("Fee", "type");
    } 
  }
  
  @Override
  public final int getId() {
    return 906;
  }
  
  @Override
  public final String toString() {
    TextBuilder textBuilder = new TextBuilder();
    appendTo(textBuilder, PrintOptions.DEFAULT);
    return textBuilder.toString();
  }
  
  @Override
  public final void appendTo(TextBuilder paramTextBuilder, PrintOptions paramToStringOptions) {
    paramTextBuilder.append("Fee{");
    if (paramToStringOptions.isShortened()) {
      paramTextBuilder.append("..}");
      return;
    } 
    LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, paramTextBuilder, paramToStringOptions);
    locationCallbackRemover.appendObjectField("type*", 1, RedactedContent.redactObject(1, this.type));
    locationCallbackRemover.appendListField("values", RedactedContent.redactListValues(this.values), 2);
    locationCallbackRemover.appendStringField(3, "name", RedactedContent.redactString(1, this.name));
    paramTextBuilder.append("}");
  }
}
