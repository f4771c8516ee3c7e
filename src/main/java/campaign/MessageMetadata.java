package campaign;

/**
 * Which in-app messaging campaign a message belongs to, and whether it is a test message.
 */
public final class MessageMetadata {
    public final String campaignId;
    public final String campaignName;
    public final boolean isTestMessage;

    public MessageMetadata(String campaignId, String campaignName, boolean isTestMessage) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.isTestMessage = isTestMessage;
    }
}
