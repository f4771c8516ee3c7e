package app.consumers;

import action.ActionPayload;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Consumer;

import app.presenters.DetailsPresenter;
import app.presenters.FilterPresenter;
import app.ui.model.FilterCommand;
import app.ui.model.FilterOption;
import app.ui.model.FilterState;

/** Feeds a screen's stream values to its presenter; kind picks the screen and what is done. */
public final class PresenterConsumer implements Consumer<Object> {
    public final Object presenter;
    public final int kind;

    public PresenterConsumer(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
            case 10:
                // Filter screen, home (3) and about (10) modes: the new state goes to the view.
                ((FilterPresenter) presenter).emitAction((ActionPayload) value);
                return;
            case 4:
                // Details screen: the tips state goes to the view.
                ((DetailsPresenter) presenter).emitAction((ActionPayload) value);
                return;
            case 13: {
                // Filter screen, option mode: the published categories become the selection.
                FilterPresenter filter = (FilterPresenter) presenter;
                ArrayList options = (ArrayList) filter.items;
                Collection selected = value instanceof Collection ? (Collection) value : null;
                for (Object item : options) {
                    FilterOption option = (FilterOption) item;
                    option.selected = selected != null ? selected.contains(option.category) : option.category == value;
                }
                filter.emitAction(new FilterState(FilterCommand.SHOW_OPTIONS, options));
                return;
            }
            default:
        }
    }
}
