package app.order.model;

/**
 * Surge state of one service class: whether it is in high demand right now.
 */
public final class SurgeInfo {
    public boolean highDemand;
}
