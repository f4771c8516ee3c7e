package inappmodel;

import java.util.Map;

import campaign.MessageMetadata;
import com.google.firebase.inappmessaging.model.MessageType;

/** An in-app message: the campaign it comes from, its layout type and the extra data sent with it. */
public abstract class BaseInAppMessage {
    public final MessageMetadata campaignMetadata;
    public final MessageType messageType;
    public final Map data;

    protected BaseInAppMessage(MessageMetadata campaignMetadata, MessageType messageType, Map data) {
        this.campaignMetadata = campaignMetadata;
        this.messageType = messageType;
        this.data = data;
    }

    public MessageMetadata getCampaignMetadata() {
        return campaignMetadata;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public Map getData() {
        return data;
    }
}
