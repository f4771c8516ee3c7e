package app.taldezo;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

import campaign.MessageMetadata;

/**
 * An in-app message of a campaign: its campaign metadata, its type (banner, modal, card ...), the
 * custom data sent with it, and the image it shows (null when it has none).
 */
public abstract class InAppMessage {
  public final MessageMetadata metadata;
  public final MessageType messageType;
  public final Map<String, String> data;

  public InAppMessage(MessageMetadata metadata, MessageType messageType, Map<String, String> data) {
    this.metadata = metadata;
    this.messageType = messageType;
    this.data = data;
  }

  public abstract Content getImage();

  public final MessageMetadata getMetadata() {
    return metadata;
  }

  public final MessageType getMessageType() {
    return messageType;
  }

  public final Map<String, String> getData() {
    return data;
  }
}
