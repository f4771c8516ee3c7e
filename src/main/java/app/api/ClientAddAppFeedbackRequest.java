/*
 * Holds user feedback about the application, a topic and a free text, as protocol message 1211.
 * mergeField decodes field 1 as a BookingStage code and field 2 as a string. writeTo emits the
 * type id and then both fields, and appendTo prints both through RedactedContent. Both fields are
 * required: isInitialized needs them set, and writeTo throws RequiredFieldException for the first
 * one found null.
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

/**
 * Message to add feedback about the application.
 */
public final class ClientAddAppFeedbackRequest implements ProtocolMessage {
  
  /**
   * Field 1, sent as the enum's integer code and rebuilt with BookingStage.fromCode.
   */
  public BookingStage topic;
  
  /** Feedback text. */
  public String text;
  
  @Override
  public boolean isInitialized() {
    return this.topic != null &&
        this.text != null;
  }
  
  @Override
  public int getId() {
    return 1211;
  }
  
  @Override
  public void appendTo(TextBuilder output, PrintOptions options) {
    output.append("ClientAddAppFeedbackRequest{");
    if (options.isShortForm()) {
      output.append("..}");
      return;
    }
    FieldAppender transformer = new FieldAppender(3, output, options);
    // appendObjectField takes the name before the field number, while appendStringField below
    // takes the number first.
    transformer.appendObjectField("topic*", 1, RedactedContent.redactObject(1, this.topic));
    transformer.appendStringField(2, "text*", RedactedContent.redactString(1, this.text));
    
    output.append("}");
  }
  
  @Override
  public boolean mergeField(MessageReader reader, BaseViewPresenter registry,
      int fieldNumber) throws IOException {
    switch (fieldNumber) {
      case 1:
        this.topic = BookingStage.fromCode(reader.readInt32());
        return true;
      case 2:
        this.text = reader.readString();
        return true;
      default:
      return false;
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void writeTo(DelegatingAdapter writer, boolean useCache,
      Class clazz) throws IOException {
    if (clazz != null && !clazz.equals(ClientAddAppFeedbackRequest.class)) {
      throw new RuntimeException(String.valueOf(ClientAddAppFeedbackRequest.class)
          + " does not extends " + String.valueOf(clazz));
    }
    
    writer.writeEnum(1, 1211);
    
    // clazz is null or this class after the check above, so this reset makes the field block
    // always run.
    if (clazz != null && clazz.equals(ClientAddAppFeedbackRequest.class)) {
      clazz = null;
    }
    // Write fields for this class only.
    if (clazz == null) {
      
      if (this.topic == null) {
        throw new RequiredFieldException("ClientAddAppFeedbackRequest", "topic");
      }
      writer.writeInt32(1, this.topic.code);
      
      // Checked only after topic was written, so a null text throws with the type id and the topic
      // already passed to the writer.
      if (this.text == null) {
        throw new RequiredFieldException("ClientAddAppFeedbackRequest", "text");
      }
      writer.writeString(2, this.text);
      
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
