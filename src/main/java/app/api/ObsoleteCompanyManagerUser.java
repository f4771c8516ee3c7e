/*
 * Extends BaseAdmin with an optional company manager id in field 2, as message 229. mergeField
 * handles field 2 itself and passes every other field number to BaseAdmin. writeTo emits the type
 * id and then calls writeContents, which writes the superclass fields before companyManagerId.
 * appendTo prints the superclass text inside this class's braces, followed by the hashed id.
 * isInitialized always returns true, so nothing in this class is required.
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
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class ObsoleteCompanyManagerUser extends BaseAdmin {
  
  public Address2 companyManagerId;
  
  @Override
  public void writeContents(DelegatingAdapter writer, boolean useCache,
      Class clazz) throws IOException {
    // This class becomes null before the superclass call, so super.writeTo receives null
    // rather than this class. Superclass fields are written before companyManagerId.
    if (clazz != null && clazz.equals(ObsoleteCompanyManagerUser.class)) {
      clazz = null;
    }
    super.writeContents(writer, useCache, clazz);
    // True when the caller passed null or this class; for any other class, this class's field 2 is
    // skipped.
    if (clazz == null) {
      
      if (this.companyManagerId != null) {
        writer.writeGroup(2, useCache, useCache ? Address2.class : null, this.companyManagerId);
      }
    }
  }
  
  @Override
  public boolean isInitialized() {
    return true;
  }
  
  @Override
  public int getId() {
    return 229;
  }
  
  @Override
  public void appendTo(TextBuilder output, PrintOptions options) {
    output.append("ObsoleteCompanyManagerUser{");
    if (options.isShortForm()) {
      output.append("..}");
      return;
    }
    // The superclass output goes between this class's opening brace and the comma, before
    // companyManagerId.
    super.appendTo(output, options);
    output.append(", ");
    
    ProtocolMessage value = RedactedContent.hashValue(this.companyManagerId, 1);
    FieldView presence = options.presence(2);
    if (!presence.isDefault() && (value != null || presence.isRequired())) {
      // No asterisk here, since this field is optional, unlike the starred required fields in the
      // other messages.
      output.builder.append("companyManagerId");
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
      int fieldNumber) throws IOException {
    switch (fieldNumber) {
      case 2:
        this.companyManagerId = (Address2) reader.readMessage(registry);
        return true;
      default:
        // Unknown numbers fall through to BaseAdmin, so this class parses the superclass fields as
        // well.
        return super.mergeField(reader, registry, fieldNumber);
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void writeTo(DelegatingAdapter writer, boolean useCache,
      Class clazz) throws IOException {
    // Only a null clazz or this class writes id 229. Any other clazz goes to BaseAdmin.writeTo
    // unchanged, and this class's id and field are then left out.
    if ((clazz == null || clazz.equals(ObsoleteCompanyManagerUser.class))) {
      writer.writeEnum(1, 229);
      writeContents(writer, useCache, clazz);
      
      return;
    }
    super.writeTo(writer, useCache, clazz);
  }
  
  /** Returns text representation of this message. */
  @Override
  public String toString() {
    TextBuilder output = new TextBuilder();
    appendTo(output, PrintOptions.DEFAULT);
    return output.toString();
  }
}
