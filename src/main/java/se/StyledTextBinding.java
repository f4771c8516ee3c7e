package se;

import android.view.View;
import android.widget.TextView;
import androidx.core.widget.TextViewCompat;

import ui.ButtonItemPresenter;
import widget.TextViewAdapter;

/**
 * A row's text view whose text appearance follows the row's ButtonItemState. Subclasses give the
 * style resource for a state (0 keeps the current style) by overriding one of getTextStyle,
 * getExpirationStyle or getItemOffset: each falls back to the next, the last gives 0.
 */
public abstract class StyledTextBinding<V extends TextView> extends TextViewAdapter<V>
        implements ButtonItemPresenter {
    private ButtonItemState state;

    public StyledTextBinding(View parent, int id) {
        super(parent, id);
    }

    public StyledTextBinding(V view) {
        super(view);
    }

    public ButtonItemState getState() {
        return state;
    }

    /** Applies the style of state to the text view. */
    public void setState(ButtonItemState state) {
        this.state = state;
        int style = getTextStyle(state);
        if (style != 0) {
            TextViewCompat.setTextAppearance(view, style);
        }
    }

    public int getTextStyle(ButtonItemState state) {
        return getExpirationStyle(state);
    }

    public int getExpirationStyle(ButtonItemState state) {
        return getItemOffset(state);
    }

    public int getItemOffset(ButtonItemState state) {
        return 0;
    }
}
