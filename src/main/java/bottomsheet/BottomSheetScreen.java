package bottomsheet;

import androidx.appcompat.app.AppCompatActivity;

import app.collections.LazyValue;
import kotlin.jvm.functions.Function0;

/**
 * Base of the screens whose content sits in a modal bottom sheet. The views are looked up on first
 * use: the content holder, the sheet's scroll view and the sheet's behaviour.
 */
public abstract class BottomSheetScreen extends AppCompatActivity {
    public final LazyValue layoutHolder = new Deferred(new ViewLookup(this, 0));
    public final LazyValue bottomSheetView = new Deferred(new ViewLookup(this, 1));
    public final LazyValue bottomSheetBehavior = new Deferred(new ViewLookup(this, 2));

    /** A view looked up once, on the UI thread, the first time it is read. */
    private static final class Deferred implements LazyValue {
        private Function0<?> lookup;
        private Object value;

        Deferred(Function0<?> lookup) {
            this.lookup = lookup;
        }

        @Override
        public Object getValue() {
            if (lookup != null) {
                value = lookup.invoke();
                lookup = null;
            }
            return value;
        }
    }
}
