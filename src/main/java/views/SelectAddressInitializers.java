package views;

import android.app.Activity;

import com.itsmyride.passenger.R;

import kotlin.jvm.functions.Function0;

/**
 * Finds the views of the select-address screen on first use, by kind: 0 the search field, 1 the
 * results list, 2 the select-on-map button; 3 (clear button) and 4 (progress) have no view in the
 * screen's layout and give null.
 */
public final class SelectAddressInitializers implements Function0<Object> {
    public final Activity activity;
    public final int kind;

    public SelectAddressInitializers(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.findViewById(R.id.select_address_edit);
            case 1:
                return activity.findViewById(R.id.select_address_hints_list);
            case 2:
                return activity.findViewById(R.id.select_address_select_on_map);
            default:
                return null;
        }
    }
}
