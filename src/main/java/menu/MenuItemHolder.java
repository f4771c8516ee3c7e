package menu;

import android.view.View;

import recycler.BaseViewHolder;
import util.compare.DiffItemContract;

/** A row of the side menu: titleLabel shows the item's title. */
public class MenuItemHolder extends BaseViewHolder implements DiffItemContract {
    /** Shows one title. */
    public interface TitleLabel {
        void setTitle(CharSequence title);
    }

    public final TitleLabel titleLabel;

    /** Shows or hides a whole row. */
    public interface RowVisibility {
        void setVisible(boolean visible);
    }

    // The row itself: hidden items take no space.
    public final RowVisibility menuItem = visible -> itemView.setVisibility(visible ? View.VISIBLE : View.GONE);

    public MenuItemHolder(View itemView, TitleLabel titleLabel) {
        super(itemView);
        this.titleLabel = titleLabel;
    }
}
