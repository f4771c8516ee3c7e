package app.tips;

import app.screen.ScreenComponentGetter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import session.BaseSessionHost;
import util.compare.Dispatcher;

/**
 * The views of the default tip screen (CustomerDefaultTipActivity): its back action, the button over
 * the tips (saveButton: the screen's title; a tap leaves without a change) and the tips list
 * (tipsList). headerProvider sets the button's text, viewState the list's row binder.
 */
public class TipsBinding extends BaseSessionHost {
    /** A view showing one piece of content (a text or an icon). */
    public interface ContentView {
        void setContent(Object content);
    }

    /** A view whose rows are bound, and clicked, through a handler. */
    public interface ClickView {
        void setOnClick(Object handler);
    }

    public final SimplePresenter backButton;
    public final SimplePresenter saveButton;
    public final HeaderField tipsList;
    public final ContentView headerProvider;
    public final ClickView viewState;

    public TipsBinding(ListenerRegistry host) {
        super(host);
        backButton = new SimplePresenter(this, new ScreenComponentGetter(27));
        saveButton = new SimplePresenter(this, new ScreenComponentGetter(28));
        tipsList = new HeaderField(this, new ScreenComponentGetter(29));
        headerProvider = content -> saveButton.setText((String) content);
        viewState = handler -> tipsList.setItemBinder((Dispatcher) handler);
    }
}
