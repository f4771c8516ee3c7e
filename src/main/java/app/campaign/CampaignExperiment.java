/*
 * Holds one campaign experiment's ids, trigger event and three long timing values in final fields
 * that the constructor sets once and getters return unchanged. Since nothing can change after
 * construction, one instance can be shared freely.
 */
package app.campaign;

/** The A/B experiment an in-app campaign belongs to, as the campaign fetch delivers it. */
public final class CampaignExperiment {
    private final String experimentId;
    private final String variantId;
    private final String triggerEvent;
    private final long experimentStartTimeMillis;
    private final long triggerTimeoutMillis;
    private final long timeToLiveMillis;

    /**
     * No argument is checked, so a null id or trigger event is stored as given, and a null id
     * prints as "null" in toString.
     */
    public CampaignExperiment(String experimentId, String variantId, String triggerEvent,
                              long experimentStartTimeMillis, long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.experimentStartTimeMillis = experimentStartTimeMillis;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    public long getExperimentStartTimeMillis() {
        return experimentStartTimeMillis;
    }

    public long getTriggerTimeoutMillis() {
        return triggerTimeoutMillis;
    }

    public long getTimeToLiveMillis() {
        return timeToLiveMillis;
    }

    @Override
    public String toString() {
        // Only the two ids appear; ids "e1" and "v2" give "CampaignExperiment{experimentId=e1,
        // variantId=v2}".
        return "CampaignExperiment{experimentId=" + experimentId + ", variantId=" + variantId + "}";
    }
}
