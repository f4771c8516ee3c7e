/*
 * Represents one notification. An Address2 id, a creation time, a new flag, a title and a
 * NotificationType are required; message text, image URL, deep link, button text and a push flag
 * are optional. mergeField dispatches tags 2–4 and 6–12 through nested ifs. writeTo writes the
 * type id 1976 and then the fields in tag order, stopping with RequiredFieldException at the first
 * required field that is null. Boxed Long and Boolean fields let an unread value stay null and be
 * told apart from zero or false.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.message.Address2;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.format.PrintOptions;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import java.io.IOException;

public final class NotificationMessage implements ProtocolMessage {
  /**
   * Read as a nested message under tag 2, and printed through hashValue rather than redactObject.
   */
  public Address2 notificationId;
  
  public Long createdAt;
  
  public Boolean isNew;
  
  public String title;
  
  public NotificationType type;
  
  public String message;
  
  public String imageUrl;
  
  public String deepLink;
  
  public String messageButton;
  
  /**
   * A primitive, so it defaults to false and is written only when true.
   */
  public boolean showPush;
  
  @Override
  public final boolean isInitialized() {
    return (this.notificationId != null && this.createdAt != null && this.isNew != null && this.title != null && this.type != null);
  }
  
  @Override
  public final boolean mergeField(MessageReader paramMessageReader, BaseViewPresenter paramBaseViewPresenter, int paramInt) throws IOException {
    // Tag 5 has no handler, so like any unlisted tag it returns false.
    if (paramInt != 2) {
      if (paramInt != 3) {
        if (paramInt != 4) {
          if (paramInt != 6) {
            if (paramInt != 7) {
              if (paramInt != 8) {
                if (paramInt != 9) {
                  if (paramInt != 10) {
                    if (paramInt != 11) {
                      if (paramInt != 12)
                        return false; 
                      this.showPush = paramMessageReader.readBool();
                      return true;
                    } 
                    this.messageButton = paramMessageReader.readString();
                    return true;
                  } 
                  this.deepLink = paramMessageReader.readString();
                  return true;
                } 
                this.imageUrl = paramMessageReader.readString();
                return true;
              } 
              this.message = paramMessageReader.readString();
              return true;
            } 
            NotificationType notificationType;
            // Codes 1–3 map to GENERAL, PROMO and INSTRUCTION. Any other code stores null and
            // leaves the message uninitialized.
            int i = paramMessageReader.readEnum();
            if (i != 1) {
              if (i != 2) {
                if (i != 3) {
                  notificationType = null;
                } else {
                  notificationType = NotificationType.INSTRUCTION;
                } 
              } else {
                notificationType = NotificationType.PROMO;
              } 
            } else {
              notificationType = NotificationType.GENERAL;
            } 
            this.type = notificationType;
            return true;
          } 
          this.title = paramMessageReader.readString();
          return true;
        } 
        this.isNew = paramMessageReader.readBool();
        return true;
      } 
      // Stored as a boxed Long, so a read value of 0 still counts as present for isInitialized.
      this.createdAt = paramMessageReader.readInt64();
      return true;
    } 
    this.notificationId = (Address2)paramMessageReader.readMessage(paramBaseViewPresenter);
    return true;
  }
  
  @Override
  public final void writeTo(DelegatingAdapter paramDelegatingAdapter, boolean paramBoolean, Class paramClass) throws IOException {
    Class clazz;
    if (paramClass != null && !paramClass.equals(NotificationMessage.class))
      throw new RuntimeException(Strings.concat(String.valueOf(NotificationMessage.class), " does not extends ", String.valueOf(paramClass))); 
    paramDelegatingAdapter.writeEnum(1, 1976);
    if (paramClass != null) {
      clazz = paramClass;
      if (paramClass.equals(NotificationMessage.class))
        clazz = null; 
    } else {
      clazz = null;
    } 
    if (clazz != null)
      return; 
    if (this.notificationId != null) {
      Class messageClass;
      // Address2.class goes with the group only when paramBoolean is set.
      if (paramBoolean) {
        messageClass = Address2.class;
      } else {
        messageClass = null;
      } 
      paramDelegatingAdapter.writeGroup(2, paramBoolean, messageClass, this.notificationId);
      // Each required check nests inside the previous one. For a null title, the id, createdAt and
      // isNew are already written when the exception is thrown.
      if (this.createdAt != null) {
        paramDelegatingAdapter.writeInt64(3, this.createdAt);
        if (this.isNew != null) {
          paramDelegatingAdapter.writeBool(4, this.isNew);
          if (this.title != null) {
            paramDelegatingAdapter.writeString(6, this.title);
            if (this.type != null) {
              paramDelegatingAdapter.writeInt32(7, this.type.code);
              // Each of the four optional strings is written only when non-null; showPush follows
              // and is written only when true.
              if (this.message != null)
                paramDelegatingAdapter.writeString(8, this.message); 
              if (this.imageUrl != null)
                paramDelegatingAdapter.writeString(9, this.imageUrl); 
              if (this.deepLink != null)
                paramDelegatingAdapter.writeString(10, this.deepLink); 
              if (this.messageButton != null)
                paramDelegatingAdapter.writeString(11, this.messageButton); 
              boolean bool1 = this.showPush;
              if (bool1)
                paramDelegatingAdapter.writeBool(12, bool1); 
              return;
            } 
            throw new RequiredFieldException("NotificationMessage", "type");
          } 
          throw new RequiredFieldException("NotificationMessage", "title");
        } 
        throw new RequiredFieldException("NotificationMessage", "isNew");
      } 
      throw new RequiredFieldException("NotificationMessage", "createdAt");
    } 
    throw new RequiredFieldException("NotificationMessage", "notificationId");
  }
  
  @Override
  public final int getId() {
    return 1976;
  }
  
  @Override
  public final String toString() {
    TextBuilder textBuilder = new TextBuilder();
    appendTo(textBuilder, PrintOptions.DEFAULT);
    return textBuilder.toString();
  }
  
  @Override
  public final void appendTo(TextBuilder paramTextBuilder, PrintOptions paramToStringOptions) {
    paramTextBuilder.append("NotificationMessage{");
    if (paramToStringOptions.isShortened()) {
      paramTextBuilder.append("..}");
      return;
    } 
    LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, paramTextBuilder, paramToStringOptions);
    // The id is passed to RedactedContent.hashValue, unlike the other fields, which go through
    // redactString or redactObject.
    locationCallbackRemover.appendField(2, "notificationId*", RedactedContent.hashValue(this.notificationId, 1));
    locationCallbackRemover.appendObjectField("createdAt*", 3, RedactedContent.redactObject(1, this.createdAt));
    locationCallbackRemover.appendObjectField("isNew*", 4, RedactedContent.redactObject(1, this.isNew));
    locationCallbackRemover.appendStringField(6, "title*", RedactedContent.redactString(1, this.title));
    locationCallbackRemover.appendObjectField("type*", 7, RedactedContent.redactObject(1, this.type));
    locationCallbackRemover.appendStringField(8, "message", RedactedContent.redactString(1, this.message));
    locationCallbackRemover.appendStringField(9, "imageUrl", RedactedContent.redactString(1, this.imageUrl));
    locationCallbackRemover.appendStringField(10, "deepLink", RedactedContent.redactString(1, this.deepLink));
    locationCallbackRemover.appendStringField(11, "messageButton", RedactedContent.redactString(1, this.messageButton));
    // showPush goes through TensorUtils.putRangeFlipped with tag 12 and its name, and the closing
    // brace follows.
    TensorUtils.putRangeFlipped(this.showPush, 1, locationCallbackRemover, 12, "showPush");
    paramTextBuilder.append("}");
  }
}
