package app.presenters;

import app.api.Requirement;
import app.functions.Consumer;
import singleton.Request2;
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
     * every Request2 and ignores its contents.
     */
    @Override
    public final void accept(Object object) {
        switch (this.opcode) {
            default: {
                Request2 request2 = (Request2)object;
                this.owner.refreshStops();
                return;
            }
            case 0: 
        }
        StopsConfig stopsConfig = (StopsConfig)object;
        StopsPresenter stopsPresenter = this.owner;
        stopsPresenter.getClass();
        // A null or EMPTY config counts as multi-stop. Otherwise the policy must mark multi-stop
        // as REQUIRED.
        boolean multiStop = stopsConfig == null || stopsConfig == StopsConfig.EMPTY || stopsConfig.settings.policy.multiStopRequirement == Requirement.REQUIRED;
        stopsPresenter.multiStop = multiStop;
    }
}
