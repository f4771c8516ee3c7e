/*
 * Holds the six string parts of a payment token as a protocol message: mergeField reads it one
 * tagged field at a time and writeTo writes it back. Every field is required. isInitialized needs
 * all six to be non-null, and writeTo writes them in tag order 1 through 6 after the type id 1123,
 * throwing RequiredFieldException for the first one that is missing. appendTo renders a redacted
 * text form, which toString builds with the default print options.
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

public final class ApiApplePayTokenData implements ProtocolMessage {
  public String version;
  
  public String data;
  
  public String signature;
  
  public String ephemeralPublicKey;
  
  public String publicKeyHash;
  
  public String transactionId;
  
  @Override
  public final boolean isInitialized() {
    // A single null field makes the message incomplete; this is exactly the set of fields that
    // writeTo refuses to omit.
    return (this.version != null && this.data != null && this.signature != null && this.ephemeralPublicKey != null && this.publicKeyHash != null && this.transactionId != null);
  }
  
  @Override
  public final boolean mergeField(MessageReader paramMessageReader, BaseViewPresenter paramBaseViewPresenter, int paramInt) throws IOException {
    // Tags map one-to-one to fields, so a repeated tag overwrites the earlier value. Any tag
    // outside 1–6 returns false without reading anything from the reader here.
    switch (paramInt) {
      default:
        return false;
      case 6:
        this.transactionId = paramMessageReader.readString();
        return true;
      case 5:
        this.publicKeyHash = paramMessageReader.readString();
        return true;
      case 4:
        this.ephemeralPublicKey = paramMessageReader.readString();
        return true;
      case 3:
        this.signature = paramMessageReader.readString();
        return true;
      case 2:
        this.data = paramMessageReader.readString();
        return true;
      // Tag 1 breaks out of the switch to the shared read of version below it.
      case 1:
        break;
    } 
    this.version = paramMessageReader.readString();
    return true;
  }
  
  @Override
  public final void writeTo(DelegatingAdapter paramDelegatingAdapter, boolean paramBoolean, Class paramClass) throws IOException {
    Class clazz;
    // Only null or this exact class is accepted; any other class throws before the type id or any
    // field is written.
    if (paramClass != null && !paramClass.equals(ApiApplePayTokenData.class))
      throw new RuntimeException(Strings.concat(String.valueOf(ApiApplePayTokenData.class), " does not extends ", String.valueOf(paramClass))); 
    // The type id, the same 1123 that getId returns, is written under tag 1 before any field.
    paramDelegatingAdapter.writeEnum(1, 1123);
    // Past the check above, paramClass can only be null or this class, so clazz ends up null here
    // and the fields below are written.
    if (paramClass != null) {
      clazz = paramClass;
      if (paramClass.equals(ApiApplePayTokenData.class))
        clazz = null; 
    } else {
      clazz = null;
    } 
    if (clazz != null)
      return; 
    // Fields are written as they are checked, so a missing later field throws after earlier ones
    // are already in the adapter. For example, a null signature leaves the id, version and data
    // written and then throws naming signature.
    if (this.version != null) {
      paramDelegatingAdapter.writeString(1, this.version);
      if (this.data != null) {
        paramDelegatingAdapter.writeString(2, this.data);
        if (this.signature != null) {
          paramDelegatingAdapter.writeString(3, this.signature);
          if (this.ephemeralPublicKey != null) {
            paramDelegatingAdapter.writeString(4, this.ephemeralPublicKey);
            if (this.publicKeyHash != null) {
              paramDelegatingAdapter.writeString(5, this.publicKeyHash);
              if (this.transactionId != null) {
                paramDelegatingAdapter.writeString(6, this.transactionId);
                return;
              } 
              throw new RequiredFieldException("ApiApplePayTokenData", "transactionId");
            } else {
              throw new RequiredFieldException("ApiApplePayTokenData", "publicKeyHash");
            } 
          } else {
            throw new RequiredFieldException("ApiApplePayTokenData", "ephemeralPublicKey");
          } 
        } else {
          throw new RequiredFieldException("ApiApplePayTokenData", "signature");
        } 
      } else {
        throw new RequiredFieldException("ApiApplePayTokenData", "data");
      } 
    } else {
      throw new RequiredFieldException("ApiApplePayTokenData", "version");
    } 
  }
  
  @Override
  public final int getId() {
    return 1123;
  }
  
  @Override
  public final String toString() {
    TextBuilder textBuilder = new TextBuilder();
    appendTo(textBuilder, PrintOptions.DEFAULT);
    return textBuilder.toString();
  }
  
  @Override
  public final void appendTo(TextBuilder paramTextBuilder, PrintOptions paramToStringOptions) {
    paramTextBuilder.append("ApiApplePayTokenData{");
    // Shortened output is only ApiApplePayTokenData{..}, with no field values.
    if (paramToStringOptions.isShortened()) {
      paramTextBuilder.append("..}");
      return;
    } 
    // Each value passes through RedactedContent before it is appended. A star after a name marks a
    // field that isInitialized requires.
    LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, paramTextBuilder, paramToStringOptions);
    locationCallbackRemover.appendStringField(1, "version*", RedactedContent.redactString(1, this.version));
    locationCallbackRemover.appendStringField(2, "data*", RedactedContent.redactString(1, this.data));
    locationCallbackRemover.appendStringField(3, "signature*", RedactedContent.redactString(3, this.signature));
    locationCallbackRemover.appendStringField(4, "ephemeralPublicKey*", RedactedContent.redactString(1, this.ephemeralPublicKey));
    locationCallbackRemover.appendStringField(5, "publicKeyHash*", RedactedContent.redactString(1, this.publicKeyHash));
    locationCallbackRemover.appendStringField(6, "transactionId*", RedactedContent.redactString(1, this.transactionId));
    paramTextBuilder.append("}");
  }
}
