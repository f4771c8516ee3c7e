package presentation;

import actions.NavigationAction;

/** The payment screen's view model: it posts navigation actions (such as opening a URL) to its screen. */
public interface PaymentScreenViewModel {
    void post(NavigationAction action, Object payload);
}
