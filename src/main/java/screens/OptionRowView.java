package screens;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import options.OptionItemView;

/**
 * One option row of an options list: its icon (shown through its icon cell, which knows the row it
 * belongs to), and the check mark shown when the option is selected.
 */
public class OptionRowView implements OptionItemView {

    /** The check mark of a selected option. */
    public interface CheckMark {
        void setVisible(boolean visible);
    }

    /** The cell that shows the row's icon picture. */
    public static final class IconCell {
        public final OptionRowView owner;
        public final View view;
        /** The picture shown last, or null. */
        public Object picture;

        public IconCell(OptionRowView owner, View view) {
            this.owner = owner;
            this.view = view;
        }

        /** Shows a Drawable, a Bitmap or a drawable resource id; anything else leaves the icon empty. */
        public void showPicture(Object picture) {
            this.picture = picture;
            if (!(view instanceof ImageView)) {
                return;
            }
            ImageView image = (ImageView) view;
            if (picture instanceof Drawable) {
                image.setImageDrawable((Drawable) picture);
            } else if (picture instanceof Bitmap) {
                image.setImageBitmap((Bitmap) picture);
            } else if (picture instanceof Integer) {
                image.setImageResource((Integer) picture);
            } else {
                image.setImageDrawable(null);
            }
        }
    }

    public final ImageView iconView;
    public final CheckMark checkMark;
    public final IconCell iconCell;

    public OptionRowView(ImageView iconView, CheckMark checkMark) {
        this.iconView = iconView;
        this.checkMark = checkMark;
        this.iconCell = new IconCell(this, iconView);
    }
}
