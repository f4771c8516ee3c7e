package app.topup;

import app.ui6.ListenerRegistry;
import app.ui6.TextPresenter;
import session.BaseSessionHost;

/**
 * Presenters of the top-up methods screen: its title and the list of methods. The screen's view
 * fills them in when it binds; they are null until then.
 */
public final class TopUpMethodsView extends BaseSessionHost {
    public TextPresenter title;
    public MethodList methodsList;
    /** The methods shown, one row each. */
    public app.ui6.ListPresenterWithSource methods;

    public TopUpMethodsView(ListenerRegistry registry) {
        super(registry);
    }

    /** The list of top-up methods; the listener hears which method was picked. */
    public interface MethodList {
        void setOnItemClick(Object listener);
    }
}
