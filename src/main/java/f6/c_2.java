package f6;

import androidx.fragment.app.y0_2;
import androidx.lifecycle.ViewModel;

import app.sequence.u0_2;

/** The view model that keeps a screen's loaders across configuration changes: b holds them by id. */
public final class c_2 extends ViewModel {
    /** Makes this view model for a store that lacks it. */
    public static final y0_2 d = new y0_2() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new c_2();
        }
    };

    public final u0_2 b = new u0_2();
}
