package app.dispatch;

import android.util.Log;

import app.flow.Step;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;
import io.reactivex.rxjava3.functions.Consumer;
import menu.item.MenuItem2;
import util.compare.DiffItemContract;

/**
 * Shared callback whose role is picked by kind:
 * 1: error consumer of a Step (the target): the step gives up;
 * 2: peeks at each geocoding result of the resolver (the target); nothing is kept;
 * 10: row binder of the drawer presenter: fills a side-menu row with its menu item (its title, badge and
 *     secondary text).
 */
public final class Dispatcher implements util.compare.Dispatcher, Consumer<Object> {
    public final Object target;
    public final int kind;

    public Dispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1) {
            Log.w("Dispatcher", "Step failed", value instanceof Throwable ? (Throwable) value : null);
            ((Step) target).cancel();
        }
    }

    @Override
    public void dispatch(Object listener, DiffItemContract effector) {
        if (kind == 10) {
            MenuItem2 item = (MenuItem2) listener;
            // The row is a side-menu view holder: the label is its icon's key, the main text shows the subtitle
            // (the title), the icon's badge shows when the item is enabled (as dispatch8.Dispatcher case 10 binds).
            app.sidemenu.SideMenuItemViewHolder row = (app.sidemenu.SideMenuItemViewHolder) effector;
            row.getMainTextHolder().setText(item.subtitle);
            row.getItemBadge().setVisible(item.enabled);
            // The secondary text of a styled, badge or profile row (the wallet's balance, its badge, the user's
            // rating); an empty one is hidden.
            if (row instanceof app.sidemenu.SideMenuStyledViewHolder && item instanceof menu.item.StyledItem) {
                String secondary = ((menu.item.StyledItem) item).styledText;
                app.sidemenu.SideMenuTextColorStyler styler = ((app.sidemenu.SideMenuStyledViewHolder) row).getSecondaryTextStyler();
                styler.setText(secondary);
                styler.applyValue(app.style.TextStyle.NORMAL);
                styler.setVisible(secondary != null && !secondary.isEmpty());
            } else if (row instanceof app.sidemenu.SideMenuBadgeViewHolder && item instanceof menu.item.BadgeItem) {
                String secondary = ((menu.item.BadgeItem) item).badgeId;
                ((app.sidemenu.SideMenuBadgeViewHolder) row).getSecondaryTextHolder().setText(secondary);
                ((app.sidemenu.SideMenuBadgeViewHolder) row).getSecondaryTextHolder().setVisible(secondary != null && !secondary.isEmpty());
            } else if (row instanceof app.sidemenu.SideMenuProfileViewHolder && item instanceof menu.item.ProfileItem) {
                String secondary = ((menu.item.ProfileItem) item).userId;
                ((app.sidemenu.SideMenuProfileViewHolder) row).getRatingTextHolder().setText(secondary);
                ((app.sidemenu.SideMenuProfileViewHolder) row).getRatingTextHolder().setVisible(secondary != null && !secondary.isEmpty());
            }
        }
    }
}
