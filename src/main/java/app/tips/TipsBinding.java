package app.tips;

/** The views of the tips screen: the header text and the view whose click chooses a tip. */
public class TipsBinding {
    /** A view showing one piece of content (a text or an icon). */
    public interface ContentView {
        void setContent(Object content);
    }

    /** A view that runs a handler when clicked. */
    public interface ClickView {
        void setOnClick(Object handler);
    }

    public final ContentView headerProvider;
    public final ClickView viewState;

    public TipsBinding(ContentView headerProvider, ClickView viewState) {
        this.headerProvider = headerProvider;
        this.viewState = viewState;
    }
}
