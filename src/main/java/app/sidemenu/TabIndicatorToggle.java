/*
 * Toggleable adapter: visibility switches the holder's icon indicator on or off, while setEnabled
 * does nothing.
 */
package app.sidemenu;

import app.view.Toggleable;

public final class TabIndicatorToggle implements Toggleable {
    public final SideMenuItemViewHolder host;

    public TabIndicatorToggle(SideMenuItemViewHolder holder) {
        this.host = holder;
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setVisible(boolean z) {
        this.host.iconView.setIndicatorEnabled(z);
    }
}
