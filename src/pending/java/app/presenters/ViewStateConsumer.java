package app.presenters;
import app.presenters.MainMenuPresenter;

import app.ui.model.MenuCommand;

import java.util.List;

/**
 * Kind 0 publishes menu items; any other kind stores the permissions flag.
 */
public final class ViewStateConsumer implements z50.f_2 {
    public final int kind;
    public final MainMenuPresenter menuPresenterHolder;

    public ViewStateConsumer(MainMenuPresenter menuPresenterHolder, int i) {
        this.kind = i;
        this.menuPresenterHolder = menuPresenterHolder;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                List it = (List) obj;
                MenuCommand type = MenuCommand.SET_MENU_ITEMS;
                this.menuPresenterHolder.emitIntentWithData(type, it);
                return;
            default:
                Boolean residentPermissionsRequired = (Boolean) obj;
                MainMenuPresenter menuPresenterHolder2 = this.menuPresenterHolder;
                // The Boolean is stored as given, so null is kept as null.
                menuPresenterHolder2.walletOnboardingPending = residentPermissionsRequired;
                return;
        }
    }
}
