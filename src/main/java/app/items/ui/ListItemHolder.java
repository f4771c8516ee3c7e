package app.items.ui;

import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;
import app.ui.binding.ViewBinder;

/** The views every row of an item list has: its icon, its badge and its main text. */
public interface ListItemHolder {
    ImageWidget getIconViewHolder();

    ViewBinder getItemBadge();

    TextViewBinder getMainTextHolder();
}
