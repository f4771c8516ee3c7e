/*
 * One predicate with two behaviours chosen by mode: mode 0 passes non-empty lists, and any other
 * mode passes views whose height and width are both non-zero.
 */
package app.order.state;

import android.view.View;
import java.util.List;
import java.util.function.Predicate;

public final class NonEmptyPredicate implements Predicate {
    public final int mode;

    public NonEmptyPredicate(int i) {
        this.mode = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return !((List) obj).isEmpty();
            default:
                View view = (View) obj;
                return (view.getHeight() == 0 || view.getWidth() == 0) ? false : true;
        }
    }
}
