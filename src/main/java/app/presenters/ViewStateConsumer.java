/*
 * Builds the main menu's entries from its combined state and applies results to MainMenuPresenter.
 * apply returns one MapEntry per MenuItem2 value, in declaration order. accept either publishes a
 * list as SET_MENU_ITEMS or stores a Boolean as walletOnboardingPending.
 */
package app.presenters;
import app.presenters.MainMenuPresenter;

import app.ui.model.MenuCommand;
import app.drawer.MenuItem2;
import app.util3.MapEntry;

import java.util.List;

/**
 * Kind 0 publishes menu items; any other kind stores the permissions flag. Kind 2 combines the
 * menu's nine states into its entries, (MenuItem2, value) pairs in the enum's order.
 */
public final class ViewStateConsumer implements z50.f_2, io.reactivex.rxjava3.functions.Function9<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
    public final int kind;
    public final MainMenuPresenter menuPresenterHolder;

    public ViewStateConsumer(MainMenuPresenter menuPresenterHolder, int i) {
        this.kind = i;
        this.menuPresenterHolder = menuPresenterHolder;
    }

    @Override
    public Object apply(Object unread, Object residentPermissions, Object walletState, Object onboardingEligible,
            Object currentOrder, Object baseUrl, Object onboardingDone, Object feController, Object role) {
        // Only three of the nine inputs are read. Items other than notifications, wallet and
        // become-a-driver get a null value.
        java.util.LinkedList entries = new java.util.LinkedList();
        for (MenuItem2 item : MenuItem2.values()) {
            // The wallet's badge shows while its onboarding is due; become-a-driver only with its link.
            Object value = item == MenuItem2.NOTIFICATIONS ? unread : item == MenuItem2.WALLET
                    ? new MapEntry(null, (Boolean) onboardingEligible && !((java.util.Optional) onboardingDone).isPresent())
                    : item == MenuItem2.BECOME_A_DRIVER ? Boolean.FALSE : null;
            // Become-a-driver is left out while becomeDriverUrl is null, so the list then has one
            // entry fewer than the enum has values.
            if (item != MenuItem2.BECOME_A_DRIVER || menuPresenterHolder.becomeDriverUrl != null) {
                entries.add(new MapEntry(item, value));
            }
        }
        return entries;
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
                // The Boolean is stored unchanged, and a null stays null.
                menuPresenterHolder2.walletOnboardingPending = residentPermissionsRequired;
                return;
        }
    }
}
