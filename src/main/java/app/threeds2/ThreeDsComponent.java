/*
 * Screen that runs a card 3-D Secure challenge. It shows a close button titled with the 3-D Secure
 * string, loads the challenge through its ThreeDsPageLoader from either a URL or a body string,
 * and reacts to ThreeDsCommand events with confirm and error dialogs. buildTransitions merges
 * eventSubject, close-button clicks mapped to PageAction.EXIT, and the overlay host's results into
 * one stream. ValueMapperFunction kind 0 pushes page-load events from the loader into
 * eventSubject, so buildTransitions must run before any link is intercepted.
 */
package app.threeds2;

import reactive.ActivityObservable;
import alerts.Alerts;
import app.analytics.Analytics;
import app.callbacks.Binder;
import app.checkout2.EventFactory;
import app.action.ActionEvent;
import app.core.OrderRecord;
import app.dialogs.DialogBuilder;
import app.dialogs.DialogModel;
import app.events.PageAction;
import app.phone.ListEvent;
import app.phone.ThreeDsCommand;
import app.buttons.DialogButton;
import app.screen2.BaseScreen;
import app.streams.Stream2;
import strings.LocalizedStrings;
import app.session2.ButtonStyle;
import app.transition.DialogAction;
import app.ui6.BindablePresenter;
import widgets.OverlayPresenter;

public final class ThreeDsComponent extends BaseScreen
{
    public final ThreeDsPageLoader challengeHandler;
    public Stream2 eventSubject;
    
    {
        // Instance initializers run before the constructor body, so the loader already exists when
        // the constructor registers it with addListener.
        this.challengeHandler = new ThreeDsPageLoader(this);
    }
    
    public ThreeDsComponent(final OrderRecord orderRecords) {
        super(orderRecords);
        // The bindings (createBindings) are read below, so they are built now.
        ensureModel();
        this.addListener(this.challengeHandler);
        ((ThreeDsComponentDependencies)this.view).navigator.setText(this.context.strings().threeDsTitle());
        ((ThreeDsComponentDependencies)this.view).navigator.setIcon(this.icons.get("CROSS"));
    }
    
    @Override
    public final ActivityObservable buildTransitions() {
        // eventSubject is created here rather than in the constructor, so it stays null until the
        // stream is built, and an onNext call before then throws NullPointerException.
        this.eventSubject = new Stream2();
        final Binder binder = new Binder(this, new BinaryFactoryFunction(0));
        binder.add(this.eventSubject);
        final ThreeDsComponentDependencies dependencies = (ThreeDsComponentDependencies)this.view;
        binder.addClicks(dependencies.navigator, PageAction.EXIT);
        binder.add(dependencies.host.results);
        return binder.build();
    }
    
    @Override
    public final ThreeDsComponentDependencies createBindings() {
        return new ThreeDsComponentDependencies(this);
    }
    
    @Override
    public final void onEvent(final ActionEvent actionEvent) {
        final ListEvent listEvent = (ListEvent)actionEvent;
        final ThreeDsCommand threeDsCommand = (ThreeDsCommand)listEvent.type;
        final Object b = listEvent.payload;
        // Dispatch is by ordinal, so reordering the ThreeDsCommand constants changes which branch
        // runs. Ordinals above 4 are ignored.
        switch (threeDsCommand.ordinal()) {
            default: {
                return;
            }
            case 4: {
                final OverlayPresenter f = ((ThreeDsComponentDependencies)this.view).host;
                final EventFactory eventFactory = new EventFactory(21);
                final String buttonText = this.context.strings().okButtonText();
                // The error alert has a single PRIMARY button labelled with the localized OK text.
                final DialogButton changeRequest = new DialogButton(eventFactory, new DialogAction(buttonText, ButtonStyle.PRIMARY));
                Alerts.show(null, this.context.strings().errorMessage(), changeRequest, f);
                return;
            }
            case 3: {
                final LocalizedStrings strings = this.context.strings();
                // Both dialogs use EventFactory(21) for their dismissing button. The primary
                // button here uses EventFactory(3).
                final DialogBuilder builder = new DialogBuilder(4);
                builder.title = strings.confirmTitle();
                builder.message = strings.confirmMessage();
                builder.primaryButton(new app.order4.EventFactory(3), strings.confirmPositive());
                builder.secondaryButton(new EventFactory(21), strings.confirmNegative());
                final DialogModel dialogModel = builder.build();
                ((ThreeDsComponentDependencies)this.view).host.show(dialogModel);
                return;
            }
            case 2: {
                Analytics.logEvent("Card_3dSecure_Shown");
                // Body mode: url is cleared so that only the payload string is set as the source
                // when loadContent runs. The payload must be a String or the cast fails.
                this.challengeHandler.url = null;
                this.challengeHandler.body = (String)b;
                this.challengeHandler.loaded = false;
                this.challengeHandler.loadContent();
                return;
            }
            case 1: {
                Analytics.logEvent("Card_3dSecure_Shown");
                // URL mode mirrors case 2: body is cleared and the payload string becomes the url.
                // Both cases log the same analytics event before loading.
                this.challengeHandler.url = (String)b;
                this.challengeHandler.body = null;
                this.challengeHandler.loaded = false;
                this.challengeHandler.loadContent();
                return;
            }
            case 0: {
                // The navigation button is this screen's close button (CROSS icon, EXIT on click).
                ((ThreeDsComponentDependencies)this.view).navigator.enabledState.set((Boolean)b);
                return;
            }
        }
    }
}
