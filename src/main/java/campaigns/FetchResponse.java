package campaigns;

import java.util.Collections;
import java.util.List;

import messages.CampaignMessage;

/** The in-app messaging campaigns a fetch returned for this device. */
public final class FetchResponse {
    private final List<CampaignMessage> messages;

    public FetchResponse(List<CampaignMessage> messages) {
        this.messages = messages == null ? Collections.<CampaignMessage>emptyList() : messages;
    }

    public List<CampaignMessage> getMessages() {
        return messages;
    }
}
