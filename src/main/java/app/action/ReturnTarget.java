package app.action;

/**
 * Where the flow returns once a screen or a system dialog it opened for an onboarding step is
 * done; the same target serves every outcome.
 */
public interface ReturnTarget extends Runnable {
}
