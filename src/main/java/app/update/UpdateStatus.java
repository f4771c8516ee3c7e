package app.update;

/**
 * Where an in-app update prompt stands, as analytics logs it: the two immediate kinds and FLEXIBLE start an
 * update, CANCELLED is the user declining it. The order matters: the analytics callback switches on ordinal.
 */
public enum UpdateStatus {
    IMMEDIATE,
    IMMEDIATE_RESUMED,
    CANCELLED,
    FLEXIBLE
}
