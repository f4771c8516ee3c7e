package subscribers;

/** Told about the active rollouts each time the published remote configuration changes. */
public interface RolloutsSubscriber {
    /** The rollouts state (a RolloutSnapshot) of the configuration now published. */
    void onRolloutsStateChanged(Object state);
}
