// Kind branches of TransitionFactory that no live code constructs; kept verbatim, out of the build.
// Kinds 7 and 10 (the first commit's FilterPresenter modes 1 and 0): app.screens.MenuPresenter kind 2 (the rewards page,
// TransitionFactory 0 from the live MainMenuPresenter) builds them for its RewardType picks; the live TransitionFactory
// gives ReferralsPresenter and CouponsPresenter for them instead (written for the promo job), so these lines stand
// nowhere live and stay here. (Kind 5 stands in the live TransitionFactory line for line and was deleted here.)
package app.dispatch9;

import app.tasks.ComponentHolder;

import app.presenters.FilterPresenter;
import app.presenters.EventBiFactory;
import app.order.tracking.ResultMapper;
import app.controller.Controller;
import app.transition.TransitionType;

public final class TransitionFactoryUnreachedCopies {
    public final int kind;
    public final TransitionHost host;

    public TransitionFactoryUnreachedCopies(TransitionHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public final Object get() {
        Controller controller;
        switch (kind) {
            case 7:
                // Filter kinds 7 and 10 differ both in the mode number passed to the presenter and
                // in the argument factory attached to it.
                controller = new FilterPresenter((ComponentHolder) host.holder, 1);
                controller.argumentFactory = new EventBiFactory(8);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 10:
                controller = new FilterPresenter((ComponentHolder) host.holder, 0);
                controller.argumentFactory = new ResultMapper(28);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
        }
        return null;
    }
}
