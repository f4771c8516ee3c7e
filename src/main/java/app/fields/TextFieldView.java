package app.fields;

import android.widget.TextView;

/** A titled text field of a screen's binding: shows its title in the bound text view and keeps its style flags. */
public final class TextFieldView {
    public final TextView view;
    public String title;
    public int style;

    public TextFieldView(TextView view) {
        this.view = view;
    }

    public void setTitle(String title) {
        this.title = title;
        if (view != null) {
            view.setText(title);
        }
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
