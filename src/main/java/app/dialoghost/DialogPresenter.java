package app.dialoghost;

import java.util.Optional;

import navigation.ObservableFactory;
import reactive.Single;

/**
 * Shows a screen's dialogs through the child-screen factory and gives the dialog's answer as a
 * Single: the result it closed with, or Optional.empty() when it closed without one.
 */
public final class DialogPresenter {
    public final ObservableFactory screens;

    public DialogPresenter(ObservableFactory screens) {
        this.screens = screens;
    }

    public Single show(Object parent, Object dialogFactory, Object launcher) {
        return screens.show(parent, dialogFactory, launcher).toResult(Optional.empty());
    }
}
