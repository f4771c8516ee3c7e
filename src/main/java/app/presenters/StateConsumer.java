/*
 * Applies stop-related updates to a StopsPresenter: either the multi-stop flag from a config, or a
 * refresh for every incoming Unit.
 */
package app.presenters;

import app.api.Requirement;
import functions.Consumer;
import kotlin.Unit;
import app.stops.StopsConfig;

public final class StateConsumer
implements Consumer {
    public final StopsPresenter owner;
    public final int opcode;
    public StateConsumer(StopsPresenter stopsPresenter, int opcode) {
        this.opcode = opcode;
        this.owner = stopsPresenter;
    }

    /**
     * Opcode 0 updates the multi-stop flag from a StopsConfig. Any other opcode refreshes stops on
     * every Unit and ignores its contents.
     */
    @Override
    public final void accept(Object object) {
        switch (this.opcode) {
            default: {
                Unit request2 = (Unit)object;
                this.owner.refreshStops();
                return;
            }
            case 0: 
        }
        StopsConfig stopsConfig = (StopsConfig)object;
        StopsPresenter stopsPresenter = this.owner;
        stopsPresenter.getClass();
        // A missing config (null or EMPTY) also counts as multi-stop. So multiStop becomes false
        // only for a loaded config whose policy is not REQUIRED.
        boolean multiStop = stopsConfig == null || stopsConfig == StopsConfig.EMPTY || stopsConfig.settings.policy.multiStopRequirement == Requirement.REQUIRED;
        stopsPresenter.multiStop = multiStop;
    }
}
