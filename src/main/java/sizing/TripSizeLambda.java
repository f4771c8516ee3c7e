package sizing;

import android.app.Activity;

import com.itsmyride.passenger.R;

import app.mapview.DynamicPaddingsScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reserves map padding on the trip screen above for its toolbar, with the given padding. The kind
 * is kept as given (the trip screen passes 3).
 */
public final class TripSizeLambda implements Function1<DynamicPaddingsScope, Unit> {
    public final Activity activity;
    public final int padding;
    public final int kind;

    public TripSizeLambda(Activity activity, int padding, int kind) {
        this.activity = activity;
        this.padding = padding;
        this.kind = kind;
    }

    @Override
    public Unit invoke(DynamicPaddingsScope scope) {
        scope.addTopView(activity.findViewById(R.id.trip_toolbar), padding);
        return Unit.INSTANCE;
    }
}
