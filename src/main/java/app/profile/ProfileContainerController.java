package app.profile;

import app.controller.Controller;
import app.presenters.MainScreenPresenter;

/** The container of the profile's child screens (pickup confirmation and the like). */
public abstract class ProfileContainerController extends ChildContainerController {
    public ProfileContainerController(Controller rootController, MainScreenPresenter router) {
        super(rootController, router);
    }
}
