package core;

/** Gives the session's timing target (the service component's timer provider supplies it). */
public interface TargetProvider {
}
