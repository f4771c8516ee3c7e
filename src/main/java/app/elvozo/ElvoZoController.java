/*
 * Drives a screen with a company list, a search query, a logout button and an actions menu.
 * createBase builds the ElvoZoScope and attaches its text and list presenters; createSource wires
 * the scope's streams into one observable through a Binder; onEvent reacts to CompaniesCommand
 * events by updating that scope and the two flags. createSource and onEvent both cast this.scope
 * to ElvoZoScope and read presenters that only createBase sets. The flags are written by onEvent
 * and read later by the FlagPredicate filters and by the menu that onEvent builds.
 */
package app.elvozo;

import app.account.LogoutAction;

import app.callbacks.Binder;

import app.checkout2.EventFactory;

import choices.ChoiceBuilder;

import java.util.List;

import app.context.OrderContext;

import java.util.List;

import operators.Transform;
import operators.Transform;

import app.phone.CompaniesCommand;
import app.phone.ContactEvent;

import app.presenters.EventBiFactory;

import app.ui6.BaseBindablePresenter;
import app.ui6.ListPresenterWithSource;
import app.ui6.SimpleTextPresenter;

import reactive.ActivityObservable;
import reactive.Clock;

import app.action.ActionEvent;
import action.ActionPayload;

import app.screen2.BaseScreen;

import app.dns2.SearchPresenter;

import app.stream.ActionDispatcher;

import strings.LocalizedStrings;

import app.streams.Stream2;

import app.ui.taxi.ValueSupplier;

public final class ElvoZoController extends BaseScreen {
    /**
     * Set by command ordinal 2. Both FlagPredicate filters in createSource read it, and it decides
     * whether the menu gets its first extra entry. loyaltyEnabled is set by ordinal 3 and only
     * decides the second entry.
     */
    public boolean discountEnabled;
    public boolean loyaltyEnabled;

    @Override
    public final ActivityObservable createSource() {
        Binder binder = new Binder(this, new EventBiFactory(19));
        ElvoZoScope scope = (ElvoZoScope) this.scope;
        // Mode 0 lets navigator events through while discountEnabled is true, and mode 1 lets them
        // through while it is false. The two predicates are complements, so ActionDispatcher 18
        // and 19 split the stream by the flag as it stands when each event is tested.
        FlagPredicate predicate = new FlagPredicate(this, 0);
        Stream2 stream = scope.navigator.stream;
        // getClass() throws NullPointerException here if the stream is null, so a missing
        // navigator stream fails before any chain is built.
        stream.getClass();
        ActivityObservable observable = com.bumptech.glide.d_2.p(new Transform(stream, predicate, 5));
        ActionDispatcher dispatcher = new ActionDispatcher(18);
        observable.getClass();
        binder.add(com.bumptech.glide.d_2.p(new Transform(observable, dispatcher, 3)));
        Stream2 stream1 = scope.navigator.stream;
        FlagPredicate predicate1 = new FlagPredicate(this, 1);
        stream1.getClass();
        ActivityObservable observable1 = com.bumptech.glide.d_2.p(new Transform(stream1, predicate1, 5));
        ActionDispatcher dispatcher1 = new ActionDispatcher(19);
        observable1.getClass();
        binder.add(com.bumptech.glide.d_2.p(new Transform(observable1, dispatcher1, 3)));
        // Logout presses become LOGOUT_ACCOUNT actions. A list selection goes through ValueMapper
        // kind 1, which turns each MapEntry into its Company's name, and then becomes
        // COMPANY_SELECTED.
        binder.bindEvent(scope.logoutSource, LogoutAction.LOGOUT_ACCOUNT);
        Stream2 companySource = scope.listPresenter.subject;
        ValueMapper mapper = new ValueMapper(1);
        binder.bindWith(companySource, LogoutAction.COMPANY_SELECTED, mapper);
        binder.add(scope.actions.selectedStream);
        return binder.build();
    }

    @Override
    public final BaseBindablePresenter createBase() {
        ElvoZoScope scope = new ElvoZoScope(this);
        // Both presenters get ValueMapper kind 0, whose apply never returns a value: it throws
        // whatever ExceptionUtils.wrap builds from its argument.
        ValueMapper mapper = new ValueMapper(0);
        scope.textPresenter = new SimpleTextPresenter(scope, mapper);
        ValueMapper mapper1 = new ValueMapper(0);
        scope.listPresenter = new ListPresenterWithSource(scope, mapper1);
        return scope;
    }

    @Override
    public final void onEvent(ActionEvent event) {
        ActionPayload contactEvent = (ContactEvent) event;
        Enum kind = contactEvent.kind;
        Object payload = contactEvent.payload;
        // The ordinal picks the step. 0 sets the search query from a ValueSupplier over the
        // localized strings, and 1 clears it. 2 and 3 store the discount or loyalty flag and
        // enable the navigator or the logout source. 4 rebuilds the actions menu, 5 replaces the
        // list items, and any other ordinal is ignored.
        int ordinal = ((CompaniesCommand) kind).ordinal();
        OrderContext context = this.context;
        BaseBindablePresenter scope = (BaseBindablePresenter) this.scope;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                return;
                            }
                            ((ElvoZoScope) scope).listPresenter.setItems((List) payload);
                            return;
                        }
                        // The menu always has its items and header, plus one entry for each flag
                        // that is set. With both flags false it has no extra entries, and with
                        // both true it has two.
                        ChoiceBuilder builder = new ChoiceBuilder(4);
                        builder.items = context.getStrings().getPhone();
                        builder.header = context.getStrings().getEmail();
                        if (discountEnabled) {
                            builder.add(new EventFactory(18), context.getStrings().getNameLabel());
                        }
                        if (loyaltyEnabled) {
                            builder.add(new EventFactory(19), context.getStrings().getAddressLabel());
                        }
                        ((ElvoZoScope) scope).actions.setActions(builder.build());
                        return;
                    }
                    // The payload must be a non-null Boolean. Assigning it to the boolean field
                    // unboxes it, and a null throws NullPointerException.
                    Boolean enabled = (Boolean) payload;
                    loyaltyEnabled = enabled;
                    ((ElvoZoScope) scope).logoutSource.enabledState.set(enabled);
                    return;
                }
                Boolean enabled = (Boolean) payload;
                discountEnabled = enabled;
                ((ElvoZoScope) scope).navigator.enabledState.set(enabled);
                return;
            }
            ((ElvoZoScope) scope).search.clearQuery();
            return;
        }
        SearchPresenter searchPresenter = ((ElvoZoScope) scope).search;
        LocalizedStrings strings = context.getStrings();
        searchPresenter.setQuery(new ValueSupplier(strings, 2), null);
    }

    public ElvoZoController(List config, Clock clock, OrderContext context) {
        super(config, clock, context);
    }
}
