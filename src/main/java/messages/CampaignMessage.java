package messages;

import java.util.List;

/** An in-app messaging campaign: the events that trigger it and whether it is a test campaign. */
public interface CampaignMessage {
    List<?> getTriggers();

    boolean isTestCampaign();
}
