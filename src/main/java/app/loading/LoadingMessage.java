package app.loading;

import app.dialogs.DialogBuilder;
import app.dialogs.OptionsDialog;
import strings.LocalizedStrings;

/**
 * What a loading overlay shows: the message chosen by kind from the screen's strings
 * (kind 0: the payment screen's question before a stored card becomes the order's, which the
 * user confirms or declines; kind 2: the plain progress message). The overlay reads it when it shows.
 */
public final class LoadingMessage {
    public final Object strings;
    public final int kind;

    public LoadingMessage(Object strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    /**
     * The dialog that asks kind 0's question (null for the other kinds, which ask nothing): its confirm and decline
     * are the overlay's answer, (request code, true) or (request code, false) on its results.
     */
    public OptionsDialog dialog(widgets.OverlayPresenter overlay) {
        if (kind != 0) {
            return null;
        }
        LocalizedStrings texts = (LocalizedStrings) strings;
        DialogBuilder builder = new DialogBuilder(kind);
        builder.title = texts.card();
        builder.message = texts.confirmationMessage();
        builder.positiveButton((java.util.function.Supplier<Object>) () -> answer(overlay, true), texts.confirmLabel());
        builder.negativeButton((java.util.function.Supplier<Object>) () -> answer(overlay, false), texts.cancelLabel());
        return builder.build();
    }

    private static Object answer(widgets.OverlayPresenter overlay, boolean confirmed) {
        overlay.confirm(confirmed);
        // The answer goes by the overlay's results: the button sends no event of its own.
        return null;
    }
}
