package tracking;

/** Whether the install-campaign receiver is enabled, once looked up (null before). */
public final class CampaignReceiverState {
    public static volatile Boolean receiverEnabled;

    private CampaignReceiverState() {
    }
}
