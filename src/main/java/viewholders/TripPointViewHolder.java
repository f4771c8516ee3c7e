package viewholders;

import android.widget.TextView;

import util.compare.DiffItemContract;

/** Row of a trip's point list: its title and subtitle texts. */
public final class TripPointViewHolder implements DiffItemContract {
    public final TextBinder titleBinder;
    public final TextBinder subtitleBinder;

    public TripPointViewHolder(TextView title, TextView subtitle) {
        this.titleBinder = new TextBinder(title);
        this.subtitleBinder = new TextBinder(subtitle);
    }

    /** Shows one text of the row. */
    public static final class TextBinder {
        public final TextView view;

        public TextBinder(TextView view) {
            this.view = view;
        }

        public void bind(CharSequence text) {
            view.setText(text);
        }
    }
}
