package app.details;

import app.order4.SelectorFunction;
import app.toolbar.IconButton;
import app.ui6.EditablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import session.BaseSessionHost;

/**
 * The views of the pickup details form (CustomerPickupDetailsActivity): the close button, the entrance
 * field (commentField, the pickup address's comment), the order's comment field (promoField, the order
 * stream's state 3) and the done button. The fields find the activity's views as the flow handler's
 * details state does (SelectorFunction 17-19: entrance, comment, submit).
 */
public class DetailsBinding extends BaseSessionHost {
    /** An input field with a hint. */
    public interface Field {
        void setHint(CharSequence hint);
    }

    /** A view showing one piece of content (a text or an icon). */
    public interface ContentView {
        void setContent(Object content);
    }

    public final EditablePresenter entrance;
    public final EditablePresenter comment;
    public final SimplePresenter submit;
    public final IconButton navigationButton;
    public final Field commentField;
    public final Field promoField;
    public final ContentView doneButton;

    public DetailsBinding(ListenerRegistry host) {
        super(host);
        entrance = new EditablePresenter(this, new SelectorFunction(17), null);
        comment = new EditablePresenter(this, new SelectorFunction(18), null);
        submit = new SimplePresenter(this, new SelectorFunction(19));
        // The screen closes through its toolbar; its icon and description are the activity's own.
        navigationButton = new IconButton() {
            @Override
            public void setContent(Object icon) {
            }

            @Override
            public void setDescription(CharSequence description) {
            }
        };
        commentField = hint -> entrance.setHint(hint == null ? null : hint.toString());
        promoField = hint -> comment.setHint(hint == null ? null : hint.toString());
        doneButton = content -> submit.setText((String) content);
    }

    /** The typed text of a field (null when nothing was typed). */
    public static String text(EditablePresenter field) {
        return (String) field.valueProperty.value;
    }
}
