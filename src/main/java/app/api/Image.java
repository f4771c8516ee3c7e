/*
 * Wraps a single required image URL under tag 1. mergeField stores the string read for tag 1 and
 * returns false for any other tag. writeTo writes the type id 921 and then the URL, throwing
 * RequiredFieldException when url is null. appendTo prints the URL redacted.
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

public final class Image implements ProtocolMessage {
  public String url;
  
  @Override
  public final boolean isInitialized() {
    return (this.url != null);
  }
  
  @Override
  public final boolean mergeField(MessageReader paramMessageReader, BaseViewPresenter paramBaseViewPresenter, int paramInt) throws IOException {
    // Any tag other than 1 returns false and leaves url untouched.
    if (paramInt != 1)
      return false; 
    this.url = paramMessageReader.readString();
    return true;
  }
  
  @Override
  public final void writeTo(DelegatingAdapter paramDelegatingAdapter, boolean paramBoolean, Class paramClass) throws IOException {
    Class clazz;
    if (paramClass != null && !paramClass.equals(Image.class))
      throw new RuntimeException(Strings.concat(String.valueOf(Image.class), " does not extends ", String.valueOf(paramClass))); 
    paramDelegatingAdapter.writeEnum(1, 921);
    if (paramClass != null) {
      clazz = paramClass;
      if (paramClass.equals(Image.class))
        clazz = null; 
    } else {
      clazz = null;
    } 
    if (clazz != null)
      return; 
    // The type id is already written when a null url makes this method throw.
    if (this.url != null) {
      paramDelegatingAdapter.writeString(1, this.url);
      return;
    } 
    throw new RequiredFieldException("Image", "url");
  }
  
  @Override
  public final int getId() {
    return 921;
  }
  
  @Override
  public final String toString() {
    TextBuilder textBuilder = new TextBuilder();
    appendTo(textBuilder, PrintOptions.DEFAULT);
    return textBuilder.toString();
  }
  
  @Override
  public final void appendTo(TextBuilder paramTextBuilder, PrintOptions paramToStringOptions) {
    paramTextBuilder.append("Image{");
    if (paramToStringOptions.isShortened()) {
      paramTextBuilder.append("..}");
      return;
    } 
    LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, paramTextBuilder, paramToStringOptions);
    locationCallbackRemover.appendStringField(1, "url*", RedactedContent.redactString(1, this.url));
    paramTextBuilder.append("}");
  }
}
