/*
 * A final in-app message whose constructor hands its metadata, message type and data map unchanged
 * to BaseInAppMessage.
 */
package app.activity.optional;

import com.google.firebase.inappmessaging.model.MessageType;

import inappmodel.BaseInAppMessage;

import java.util.Map;

import campaign.MessageMetadata;

public final class MessageEvent extends BaseInAppMessage {
  public MessageEvent(MessageMetadata context, MessageType messageType, Map data) {
    super(context, messageType, data);
  }
}
