/*
 * Groups a required base image with an optional list of image items, as message 923. mergeField
 * sets the base image from field 2 and appends each field 3 to a lazily created list. writeTo
 * emits the type id, the base image and then every item in list order, and appendTo prints both
 * through RedactedContent. A null base image makes isInitialized false and makes writeTo throw
 * RequiredFieldException.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.format.PrintOptions;
import fields.FieldAppender;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

public final class ImageContainer implements ProtocolMessage {
  
  public ImageData baseImage;
  
  /**
   * Repeated field 3. It is null until the first item is read, and writeTo skips it when null.
   */
  public ArrayList<ImageItem> images;
  
  @Override
  public boolean isInitialized() {
    return this.baseImage != null;
  }
  
  @Override
  public int getId() {
    return 923;
  }
  
  @Override
  public void appendTo(TextBuilder output, PrintOptions options) {
    output.append("ImageContainer{");
    if (options.isShortForm()) {
      output.append("..}");
      return;
    }
    FieldAppender transformer = new FieldAppender(3, output, options);
    transformer.appendEntryField(2, "baseImage*", RedactedContent.redactEntry(this.baseImage));
    transformer.appendObjectListField("images", RedactedContent.redactList(this.images), 3);
    
    output.append("}");
  }
  
  @Override
  public boolean mergeField(MessageReader reader, BaseViewPresenter registry,
      int fieldNumber) {
    switch (fieldNumber) {
      case 2:
        this.baseImage = (ImageData) reader.readMessage(registry);
        return true;
      case 3:
        // Created on first use, so each occurrence of field 3 adds one item.
        if (this.images == null) {
          this.images = new ArrayList<ImageItem>();
        }
        this.images.add((ImageItem) reader.readMessage(registry));
        return true;
      default:
        return false;
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void writeTo(DelegatingAdapter writer, boolean useCache,
      Class clazz) throws IOException {
    if (clazz != null && !clazz.equals(ImageContainer.class)) {
      throw new RuntimeException(String.valueOf(ImageContainer.class)
          + " does not extends " + String.valueOf(clazz));
    }
    
    writer.writeEnum(1, 923);
    
    if (clazz != null && clazz.equals(ImageContainer.class)) {
      clazz = null;
    }
    // Write fields for this class only.
    if (clazz == null) {
      
      // Thrown after the type id was written but before any item, so no images reach the writer in
      // that case.
      if (this.baseImage == null) {
        throw new RequiredFieldException("ImageContainer", "baseImage");
      }
      writer.writeGroup(2, useCache, useCache ? ImageData.class : null, this.baseImage);
      
      if (this.images != null) {
        for (ImageItem object : this.images) {
          // With useCache the writer receives ImageItem.class alongside each item; otherwise it
          // receives null.
          writer.writeGroup(3, useCache, useCache ? ImageItem.class : null, object);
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
