package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import com.itsmyride.passenger.R;

/**
 * Click handler of a screen button; kind 7 is the side menu button, which opens the screen's
 * side menu drawer. Other kinds do nothing.
 */
public final class o_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public o_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            Activity activity = (Activity) target;
            DrawerLayout drawerLayout = activity.findViewById(R.id.side_menu_drawer_layout);
            View drawer = activity.findViewById(R.id.side_menu_drawer);
            if (drawerLayout != null && drawer != null) drawerLayout.openDrawer(drawer);
        }
    }
}
