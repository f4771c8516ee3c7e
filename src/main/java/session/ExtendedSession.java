package session;

import app.ui6.EditablePresenter;
import app.ui6.ListenerRegistry;

import java.util.function.Function;

/**
 * A presenter holder for a part of a screen; it behaves as BaseSessionHost (its presenters are built on it
 * and find their views through it).
 */
public abstract class ExtendedSession extends BaseSessionHost {
    public ExtendedSession(ListenerRegistry registry) {
        super(registry);
    }

    /** A text field presenter hosted by this one; it finds its view through viewGetter. */
    public final EditablePresenter createEditable(Function viewGetter) {
        return new EditablePresenter(this, viewGetter, null);
    }

    /** The same as createEditable. */
    public final EditablePresenter createEditablePresenter(Function viewGetter) {
        return createEditable(viewGetter);
    }
}
