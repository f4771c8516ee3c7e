/*
 * One-argument mapper whose behaviour and required target type are both chosen by kind. Kind 0
 * intercepts links from the 3-D Secure page loader, kind 2 looks up an address in a map, kind 3
 * reads a footer's current text, and kind 4 wraps a job for an actor's scheduler. Any other kind,
 * kind 1 included, turns a hint suggestion into an AddressItem. target is cast per kind, so a
 * mismatched target throws ClassCastException on the first apply.
 */
package app.threeds2;

import reactive.ActivityObservable;
import app.booking2.AddressItem;
import app.checkout2.TicketDetailPresenter;
import app.config.AppConfig;
import app.events.EventMessage;
import app.events.PageAction;
import app.feature.ScreenFeature;
import app.links.LinkParser;
import app.message.Address2;
import app.api.PageRequest;
import app.places.suggest.HintSuggestion;
import app.reactive.MapObservable;
import app.rx.ActionSource;
import app.screen3.ScreenState;
import app.work.WorkFunction;
import app.work.WorkRequest;

import java.util.Map;
import java.util.function.Function;

public final class ValueMapperFunction implements app.jobs.JobRunner
{
    public final int kind;
    public final Object target;
    
    public ValueMapperFunction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            // Any kind other than 0 to 4 lands here, and target must then be a ScreenFeature.
            default: {
                return new AddressItem((HintSuggestion)o, (app.accounts.AccountSource) ((ScreenFeature)this.target).addressFormatter);
            }
            case 4: {
                // A connection loop's job runner: the job runs on the actor (target), on its scheduler.
                final session.ActionContext actor = (session.ActionContext) this.target;
                return com.bumptech.glide.d_2.n(new app.operators.CompletableFromObservable(
                        w50.l.u(actor).x(actor.scheduler), new app.sync2.CallbackDispatcher(o, 0)));
            }
            case 3: {
                // Reads the footer panel's current items value, which must be a String.
                return (String)((ScreenState)((TicketDetailPresenter)this.target).view).footerPanel.items.value;
            }
            case 2: {
                // Map.get gives null when the address has no entry, so callers must accept a null
                // result.
                return ((Map)this.target).get((Address2)o);
            }
            case 0: {
                final ThreeDsPageLoader loader = (ThreeDsPageLoader)this.target;
                final String url = (String)o;
                // API links are turned into page-load events instead of being opened directly
                if (url.matches(".*\\bapi(-\\w+|\\w+)?\\.service\\.example\\b.*")) {
                    final PageRequest request = LinkParser.parse(url, AppConfig.getInstance().apiHost);
                    // A matching link that the parser cannot turn into a PageRequest still returns
                    // true but emits no event.
                    if (request != null) {
                        final ThreeDsComponent screen = loader.getOwner();
                        // Relies on the owner screen's buildTransitions having run, since
                        // eventSubject is created there.
                        screen.eventSubject.onNext(new EventMessage(PageAction.LOAD_PAGE_BODY, request));
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
