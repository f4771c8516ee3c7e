/*
 * Combines error details and bookmark state with one of the presenter's stored vertical button
 * states, using the shared verticalButtons holder. Kind 0 reads the holder's third slot, which
 * DeliveryEventHandler kind 8 fills for the first vertical. Any other kind reads the fourth slot,
 * which holds the second vertical. Either way the stored state is wrapped in a new ButtonState
 * before combine receives it.
 */
package app.presenters;

import java.util.function.BiFunction;

public final class ButtonStateCombiner implements BiFunction {
    public final int kind;
    public final MainScreenPresenter mainScreenPresenter;

    public ButtonStateCombiner(MainScreenPresenter mainScreenPresenter, int i) {
        this.kind = i;
        this.mainScreenPresenter = mainScreenPresenter;
    }

    @Override
    public final Object apply(Object combined, Object combined2) {
        // Both branches cast before use, so the inputs must be ErrorDetails and BookmarkState (or
        // null), and the chosen slot must hold a ButtonState, or a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                app.api.ErrorDetails descriptionViewState = (app.api.ErrorDetails) combined;
                app.bookmarks.BookmarkState iconViewState = (app.bookmarks.BookmarkState) combined2;
                app.state.ValueHolder valueHolder = this.mainScreenPresenter.verticalButtons;
                app.buttons.ButtonState verticalState = (app.buttons.ButtonState) valueHolder.third;
                return valueHolder.combine(new app.buttons.ButtonState(verticalState), descriptionViewState, iconViewState);
            default:
                app.api.ErrorDetails descriptionViewState2 = (app.api.ErrorDetails) combined;
                app.bookmarks.BookmarkState iconViewState2 = (app.bookmarks.BookmarkState) combined2;
                app.state.ValueHolder valueHolder2 = this.mainScreenPresenter.verticalButtons;
                app.buttons.ButtonState verticalState2 = (app.buttons.ButtonState) valueHolder2.fourth;
                return valueHolder2.combine(new app.buttons.ButtonState(verticalState2), descriptionViewState2, iconViewState2);
        }
    }
}
