package g2;

import android.app.Activity;

import com.itsmyride.passenger.R;

import app.mapview.DynamicPaddingsScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reserves map padding on the main screen so the map's focus stays clear of the overlaid views.
 * Kind 2 reserves padding above for the main toolbar; any other kind reserves it below for the
 * bottom elements.
 */
public final class CurrentUser implements Function1<DynamicPaddingsScope, Unit> {
    public final Activity activity;
    public final int padding;
    public final int kind;

    public CurrentUser(Activity activity, int padding, int kind) {
        this.activity = activity;
        this.padding = padding;
        this.kind = kind;
    }

    @Override
    public Unit invoke(DynamicPaddingsScope scope) {
        if (kind == 2) {
            scope.addTopView(activity.findViewById(R.id.main_toolbar), padding);
        } else {
            scope.addBottomView(activity.findViewById(R.id.main_bottom_elements_container), padding);
        }
        return Unit.INSTANCE;
    }
}
