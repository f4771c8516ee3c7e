/*
 * Handles a click by checking the host screen's state, hiding the bottom bar blocker with argument
 * 1, and then running the prompt option's action.
 */
package app.callbacks2;

import android.view.View;

import app.bottombar.BottomBarBlocker;

import java.util.Objects;

public final class ClickTrackingListener implements View.OnClickListener {
    public final PromptOptions onDone;
    public final PromptScreen host;
    public final BottomBarBlocker tracker;

    public ClickTrackingListener(PromptScreen promptScreen, BottomBarBlocker bottomBarBlocker, PromptOptions promptOptions) {
        this.host = promptScreen;
        this.tracker = bottomBarBlocker;
        this.onDone = promptOptions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Throws NullPointerException if the host has no state, so neither the hide nor the action
        // takes place.
        Objects.requireNonNull(this.host.state);
        this.tracker.hide(1);
        this.onDone.action.run();
    }
}
