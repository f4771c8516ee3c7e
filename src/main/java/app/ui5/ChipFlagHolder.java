package app.ui5;

import android.view.View;
import android.widget.ImageView;

import app.images.Transformations;

/** The icon of a chip or list row: shows the loaded image, or nothing, and can be hidden. */
public final class ChipFlagHolder {
    public final Object holder;
    public final ImageView iconView;

    public ChipFlagHolder(Object holder, ImageView iconView) {
        this.holder = holder;
        this.iconView = iconView;
    }

    /** Loads the image into the icon; null clears it. */
    public void setIcon(Transformations image) {
        if (image == null) {
            iconView.setImageDrawable(null);
        } else {
            image.into(iconView);
        }
    }

    /** Shows the icon's drawable; null clears it. */
    public void setIcon(app.data2.EmptyDataSource icon) {
        if (icon == null) {
            iconView.setImageDrawable(null);
        } else {
            iconView.setImageResource(icon.key);
        }
    }

    public void setVisible(boolean visible) {
        iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
