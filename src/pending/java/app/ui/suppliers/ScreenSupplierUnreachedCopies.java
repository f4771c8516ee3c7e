// Kind branches of ScreenSupplier that no code constructs; kept verbatim, out of the build.
// The default kind (the tariff screen) is never built: ScreenEventConsumer builds kind 0 only, and the
// branch reads arg4 (an Enum) as a Location2 and arg5 (a Serializable) as a Point2, which don't compile.
package app.ui.suppliers;

import java.util.List;
import app.text.TariffGroup;
import app.message.Location2;
import app.message.Point2;
import app.controller.Controller;
import app.transition.TransitionType;
import tariff.TariffPresenter;
import reactive.ActivityObservable;
import app.tasks.ComponentHolder;
import app.dispatch9.TransitionHost;

final class ScreenSupplierUnreachedCopies {

    public final Object get() {
        switch (this.kind) {
            default:
                // Casts component to TransitionHost, which holds because the constructor only
                // accepts a TransitionHost.
                Controller controller = new TariffPresenter((ComponentHolder) ((TransitionHost) this.component).holder, (TariffGroup) this.arg1, (List) this.arg2, (ActivityObservable) this.arg3, (Location2) this.arg4, (Point2) this.arg5);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
        }
    }
}
