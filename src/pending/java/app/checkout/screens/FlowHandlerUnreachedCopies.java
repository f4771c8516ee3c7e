// Kind branches of FlowHandler that no code constructs; kept verbatim, out of the build
// (buildEvents type 5: no FlowHandler(x, 5) anywhere; the constructed types are 0, 2, 3 and 7).
package app.checkout.screens;

import app.callbacks.Binder;
import app.event.TipsAction;
import factory.EventFactory;
import app.ui6.SimplePresenter;
import app.streams.Stream2;
import app.notification.CustomerBaseController;
import app.notification.ViewModelMapper;
import reactive.ActivityObservable;

final class FlowHandlerUnreachedCopies {
    int type;
    Object presenter;

    public final ActivityObservable buildEvents()
    {
        switch (type)
        {
            case 5:
            {
                Binder binder5 = new Binder(this, new EventFactory(26));
                CustomerBaseController state5 = (CustomerBaseController) presenter;
                SimplePresenter exitButton = state5.actionProvider;
                TipsAction exit = TipsAction.EXIT;
                binder5.bind(exitButton, exit);

                // Both actionProvider and headerProvider close the screen with the same EXIT action.
                binder5.bind(state5.headerProvider, exit);

                Stream2 stream = state5.viewState.stream;
                ViewModelMapper mapper = new ViewModelMapper(0);
                binder5.bindMapped(stream, TipsAction.TIPS_SELECTED, mapper);

                return binder5.build();
            }
        }
        return null;
    }
}
