package filling;

import android.view.View;
import android.view.autofill.AutofillManager;

import java.util.HashSet;

/**
 * Connects one host view's form fields to the platform autofill service: which field ids have
 * focus, and the manager that is told when fields appear, vanish or change.
 */
public final class FillCoordinator {
    public final HashSet<Integer> focusedIds = new HashSet<>();
    public final View hostView;
    public final PlatformManager platformManager;

    public FillCoordinator(View hostView, AutofillManager manager) {
        this.hostView = hostView;
        this.platformManager = new PlatformManager(manager);
    }

    /** The platform's autofill manager, with the calls the coordinator makes on it. */
    public static final class PlatformManager {
        public final Object manager;

        public PlatformManager(AutofillManager manager) {
            this.manager = manager;
        }

        /** Tells the service that the field id of view was shown or hidden. */
        public void notifyVisibilityChanged(View view, int id, boolean visible) {
            if (manager != null) {
                ((AutofillManager) manager).notifyViewVisibilityChanged(view, id, visible);
            }
        }
    }
}
