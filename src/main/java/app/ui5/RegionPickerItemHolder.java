package app.ui5;

import android.view.View;
import android.widget.TextView;


import app.style.TextStyle;
import ui.views.ImageValueWidget;
import util.compare.DiffItemContract;
import util.compare.ValueHolder;

/** A region row of the region picker list: its icon, title (with its style) and subtitle. */
public final class RegionPickerItemHolder extends recycler.BaseViewHolder implements ValueHolder, DiffItemContract {
    public final ImageValueWidget icon;
    public final Label title;
    public final Label subtitle;

    public RegionPickerItemHolder(View itemView, ImageValueWidget icon, TextView title, TextView subtitle) {
        super(itemView);
        this.icon = icon;
        this.title = new Label(title);
        this.subtitle = new Label(subtitle);
    }

    /** A text of the row; a null text hides it. The ACTIVE style shows the view as activated. */
    public static final class Label {
        public final TextView view;
        public TextStyle style = TextStyle.NORMAL;

        public Label(TextView view) {
            this.view = view;
        }

        public void setText3(String text) {
            view.setText(text);
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }

        public void setStyle(TextStyle style) {
            this.style = style;
            view.setActivated(style == TextStyle.ACTIVE);
        }
    }
}
