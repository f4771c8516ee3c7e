/*
 * A waypoint edit presenter serving two kinds of host container, chosen by mode: 0 expects a
 * ProfileContainerController, and any other value a PageHost. onResult() finishes that host when
 * the edit was selected and cancels this presenter otherwise. getLayoutDirection() slides right to
 * left while loading in mode 0. In other modes it slides to the bottom when the host's fromBottom
 * is set, and otherwise uses the inherited layoutDirection.
 */
package app.profile;

import app.tasks.ComponentHolder;
import flow.FlowConfig;
import app.order3.CreateOrderStream;
import app.transition.TransitionType;
import app.pickup2.WaypointEditPresenter;

public final class TransitionController extends WaypointEditPresenter {
    /**
     * Any value but 0 takes the PageHost branch. host2 must then be a PageHost, or the casts in
     * both methods throw ClassCastException.
     */
    public final int mode;

    public final ChildContainerController host2;

    public TransitionController(ChildContainerController host, ComponentHolder componentHolder, CreateOrderStream createOrderStream, FlowConfig logger, int mode) {
        super(componentHolder, createOrderStream, logger);
        this.mode = mode;
        this.host2 = host;
    }

    public final void onResult(boolean isSelected) {
        switch (mode) {
            case 0:
                ProfileContainerController container = (ProfileContainerController) host2;
                if (isSelected) {
                    container.finish();
                }
                if (!isSelected) {
                    cancel();
                }
                break;
            default:
                PageHost container2 = (PageHost) host2;
                if (isSelected) {
                    container2.finish();
                }
                if (!isSelected) {
                    cancel();
                }
                break;
        }
    }

    @Override
    public final TransitionType getLayoutDirection() {
        switch (mode) {
            case 0:
                if (this.loading) {
                    return TransitionType.RIGHT_TO_LEFT;
                }
                return TransitionType.LEFT_TO_RIGHT;
            default:
                PageHost animationFactory2 = (PageHost) host2;
                if (animationFactory2.fromBottom) {
                    return TransitionType.TO_BOTTOM;
                }
                return this.layoutDirection;
        }
    }
}
