package app.profile;

import app.controller.Controller;
import app.presenters.MainScreenPresenter;

/** A container of child screens that slides its children to the bottom when fromBottom is set. */
public abstract class PageHost extends ChildContainerController {
    public boolean fromBottom;

    public PageHost(Controller rootController, MainScreenPresenter router) {
        super(rootController, router);
    }
}
