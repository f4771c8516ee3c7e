package app.checkout.list;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.itsmyride.passenger.R;

import java.util.function.Consumer;

/**
 * An action of a screen run on a (debounced) click; kind picks it. Kind 28 opens the screen's side
 * menu drawer; other kinds do nothing.
 */
public final class ActivityAction implements Consumer<Object> {
    public final Activity activity;
    public final int kind;

    public ActivityAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object clicked) {
        if (kind == 28) {
            DrawerLayout drawerLayout = activity.findViewById(R.id.side_menu_drawer_layout);
            View drawer = activity.findViewById(R.id.side_menu_drawer);
            if (drawerLayout != null && drawer != null) {
                drawerLayout.openDrawer(drawer);
            }
        }
    }
}
