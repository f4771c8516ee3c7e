package navigation;

import presenters.NavigationPresenter;

/** The navigation screen's view: its toolbar and its presenter. */
public class NavigationView {
    /** The screen's toolbar: an icon on the left and a title. */
    public interface Toolbar {
        void setLeftIcon(Object icon);

        void setTitle(CharSequence title);
    }

    public final Toolbar toolbar;
    public final NavigationPresenter presenter;

    public NavigationView(Toolbar toolbar, NavigationPresenter presenter) {
        this.toolbar = toolbar;
        this.presenter = presenter;
    }
}
