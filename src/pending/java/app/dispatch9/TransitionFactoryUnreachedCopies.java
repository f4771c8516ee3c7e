// Kind branches of TransitionFactory that no live code constructs; kept verbatim, out of the build.
// Kind 5: app.presenters.MenuPresenter (the settings page) is left out; only MainMenuPresenter builds TransitionFactory(x, 5). Kinds 7 and 10: only app.screens.MenuPresenter.onAction builds them, in its branch for
// kinds other than 0 and 1; the only MenuPresenter of kind 2 is the one kind 0 here builds, so they never run either.
package app.dispatch9;

import app.tasks.ComponentHolder;

import app.presenters.MenuPresenter;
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
            case 5:
                return new MenuPresenter((ComponentHolder) host.holder);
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
