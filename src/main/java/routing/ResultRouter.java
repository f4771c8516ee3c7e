package routing;

import navigation.ObservableFactory;
import reactive.Observable;

/**
 * Opens a child screen for a presenter and streams back the child's result: the stream gives the
 * result and completes, or completes empty when the child closes without one.
 */
public class ResultRouter {
    public final ObservableFactory screens;

    public ResultRouter(ObservableFactory screens) {
        this.screens = screens;
    }

    public Observable navigateForResult(Object parent, Object childFactory, Object launcher) {
        return screens.open(parent, childFactory, launcher);
    }
}
