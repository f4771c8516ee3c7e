/*
 * Builds screens that need nothing beyond the host's component holder and constants, one fresh
 * controller per get call, chosen by the kind fixed at construction. Branches differ in the
 * controller class, in the transition stored in layoutDirection, and, for kinds 11 and 13, in an
 * argumentFactory attached before return. Some kinds build identical screens. Any kind outside 0
 * to 16 falls to the same wallet screen as kind 15.
 */
package app.dispatch9;

import app.tasks.ComponentHolder;

import java.util.function.Supplier;

import app.presenters.MapPresenter;
import app.presenters.WalletPresenter;
import app.presenters.SavedPlacesPresenter;
import app.presenters.MenuPresenter;
import app.presenters.OnboardingPresenter;
import app.presenters.EventBiFactory;
import app.presenters.DetailsPresenter;
import app.presenters.CodeEntryPresenter;
import profile.screen.ProfileScreen;
import app.order.tracking.ResultMapper;
import imaging.ImageTransition;
import app.controller.Controller;
import app.transition.TransitionType;

public final class TransitionFactory implements Supplier {
    public final int kind;
    public final TransitionHost host;

    public TransitionFactory(TransitionHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object get() {
        Controller controller;
        // Kinds 0, 1, 5, 7, 9, 10, 13, 14 and 16 return without setting layoutDirection, so they
        // keep the controller's own value.
        switch (kind) {
            case 0:
                // Two MenuPresenter classes from different packages are used here: kind 0 builds
                // the one in app.screens with the constant 2, and kind 5 builds the imported one
                // from app.presenters.
                return new app.screens.MenuPresenter((ComponentHolder) host.holder, 2);
            case 1:
                return new MapPresenter((ComponentHolder) host.holder);
            case 2:
                controller = new ProfileScreen((ComponentHolder) host.holder);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 3:
                // Kinds 3 and 6 pass true to the wallet and slide LEFT_TO_RIGHT, while kind 15 and
                // the default pass false and slide TO_BOTTOM. The two null arguments are the same
                // in every wallet branch.
                controller = new WalletPresenter((ComponentHolder) host.holder, true, null, null);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 4:
                // Onboarding built with 1 (kinds 4 and 8) enters RIGHT_TO_LEFT; built with 0 (kind
                // 12) it enters LEFT_TO_RIGHT.
                controller = new OnboardingPresenter((ComponentHolder) host.holder, 1);
                controller.layoutDirection = TransitionType.RIGHT_TO_LEFT;
                return controller;
            case 5:
                return new MenuPresenter((ComponentHolder) host.holder);
            case 6:
                controller = new WalletPresenter((ComponentHolder) host.holder, true, null, null);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 7:
                return new app.presenters.ReferralsPresenter((ComponentHolder) host.holder);
            case 8:
                controller = new OnboardingPresenter((ComponentHolder) host.holder, 1);
                controller.layoutDirection = TransitionType.RIGHT_TO_LEFT;
                return controller;
            case 9:
                return new ImageTransition((ComponentHolder) host.holder);
            case 10:
                return new app.presenters.CouponsPresenter((ComponentHolder) host.holder);
            case 11:
                controller = new SavedPlacesPresenter((ComponentHolder) host.holder);
                // A new EventBiFactory is created on every call and attached before the direction
                // is set, so no two controllers share one.
                controller.argumentFactory = new EventBiFactory(6);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 12:
                controller = new OnboardingPresenter((ComponentHolder) host.holder, 0);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 13:
                controller = new DetailsPresenter((ComponentHolder) host.holder);
                // Kind 13 attaches a new ResultMapper as its argumentFactory and sets no
                // direction.
                controller.argumentFactory = new ResultMapper(29);
                return controller;
            case 14:
                return new CodeEntryPresenter((ComponentHolder) host.holder);
            case 15:
                controller = new WalletPresenter((ComponentHolder) host.holder, false, null, null);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 16:
                return new CodeEntryPresenter((ComponentHolder) host.holder);
            default:
                controller = new WalletPresenter((ComponentHolder) host.holder, false, null, null);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
        }
    }
}
