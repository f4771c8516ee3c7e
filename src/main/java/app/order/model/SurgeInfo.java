package app.order.model;

/**
 * Surge state of one service class: whether it is in high demand right now.
 */
public class SurgeInfo {
    public boolean highDemand;
}
