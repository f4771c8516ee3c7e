package screenfactories;

import java.util.function.Consumer;

import dialogs.AddressDialog;

/**
 * Makes the main screen's address dialog. Showing it tells the shown-callback true; the screen
 * (also the dialog's listener) and the router it opens addresses through are kept on the dialog.
 */
public final class AddressDialogFactory {
    private AddressDialogFactory() {
    }

    public static AddressDialog create(Object screen, Object listener, Consumer<Object> onShown, Object router) {
        return new Dialog(screen, listener, onShown, router);
    }

    /** The dialog made by create. */
    public static final class Dialog implements AddressDialog {
        public final Object screen;
        public final Object listener;
        public final Consumer<Object> onShown;
        public final Object router;
        public boolean shown;

        Dialog(Object screen, Object listener, Consumer<Object> onShown, Object router) {
            this.screen = screen;
            this.listener = listener;
            this.onShown = onShown;
            this.router = router;
        }

        @Override
        public void show() {
            shown = true;
            if (onShown != null) {
                onShown.accept(Boolean.TRUE);
            }
        }
    }
}
