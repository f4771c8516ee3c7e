/*
 * Drives a drawer menu made of two item sections and a title. createBase builds that model.
 * createSource turns a selection in either section into a SELECT_MENU_ITEM action and title input
 * into a TOGGLE_MENU action. onEvent fills both sections from the item list an event carries. The
 * constructor, createSource and onEvent each cast sessionBase to ItemSectionModel.
 */
package app.drawer;

import app.action.CombineFunction;
import app.action.DispatchingConsumer;
import app.callbacks.Binder;
import app.dispatch5.ConsumerAction;
import app.dispatch.Dispatcher;
import app.event.MenuAction;
import app.onboarding.ActivityFieldGetter;
import app.ui6.BaseBindablePresenter;
import app.ui6.HeaderField;
import app.ui6.TextFieldPresenter;
import app.event.MenuEvent;
import app.ui.model.MenuCommand;
import app.ui.taxi.ScreenStateMapper;

import app.menu.MenuRepository;

import java.util.LinkedList;
import java.util.List;

import menu.item.ItemSectionModel;

import app.context.OrderContext;

import reactive.ActivityObservable;
import reactive.Clock;

import app.route.RouteInfo;

import action.ActionPayload;

import session.MeasurementSession;

public final class MenuPresenter extends MeasurementSession {
    public final MenuRepository config;

    public MenuPresenter(MenuRepository cfg, Clock uiScheduler, OrderContext analytics) {
        super(analytics, uiScheduler);
        this.config = cfg;
        // The sections are observed here, so the model is built now.
        ensureModel();

        ItemSectionModel session = (ItemSectionModel) this.sessionBase;

        // Each section gets its own Dispatcher built on this presenter, both with case 10.
        session.primaryItem.observe(new Dispatcher(this, 10));
        session.secondaryItem.observe(new Dispatcher(this, 10));
    }

    @Override
    public final ActivityObservable createSource() {
        // The three bindings below are collected on one Binder, and build() returns them as a
        // single source combined with CombineFunction case 15.
        Binder binder = new Binder(this, new CombineFunction(15));
        ItemSectionModel session = (ItemSectionModel) this.sessionBase;

        // Both sections emit the same SELECT_MENU_ITEM action, so the mapper case is what differs
        // between them: 18 here and 19 for the secondary section.
        binder.bindMapped(
                session.primaryItem.selections,
                MenuAction.SELECT_MENU_ITEM,
                new ScreenStateMapper(18)
        );

        binder.bindMapped(
                session.secondaryItem.selections,
                MenuAction.SELECT_MENU_ITEM,
                new ScreenStateMapper(19)
        );

        // The title is bound without a mapper and emits TOGGLE_MENU.
        binder.bind(session.title, MenuAction.TOGGLE_MENU);

        return binder.build();
    }

    @Override
    public final BaseBindablePresenter createBase() {
        // The sections and the title are assigned on the model after it is created, so they are in
        // place only once createBase returns.
        ItemSectionModel session = new ItemSectionModel(this);

        ActivityFieldGetter primaryGetter = new ActivityFieldGetter(14);
        session.primaryItem = new HeaderField(session, primaryGetter);

        ActivityFieldGetter secondaryGetter = new ActivityFieldGetter(15);
        session.secondaryItem = new HeaderField(session, secondaryGetter);

        ActivityFieldGetter titleGetter = new ActivityFieldGetter(16);
        // The sections receive lists in onEvent, but the title is given Boolean.FALSE as its
        // items.
        TextFieldPresenter title = new TextFieldPresenter(session, titleGetter);
        title.setItems(Boolean.FALSE);
        session.title = title;

        return session;
    }

    @Override
    public final void onEvent(ActionPayload e) {
        MenuEvent event = (MenuEvent) e;
        // The event type must be a MenuCommand or the cast throws. The dispatch below keys on
        // ordinal, so reordering that enum changes which branch runs.
        int kind = ((MenuCommand) event.type).ordinal();
        // Kind 0 carries the menu items, kind 1 is handed to the view if there is one.
        if (kind != 0) {
            if (kind != 1) {
                return;
            }
            // When no view is present, a kind-1 event is dropped.
            view().ifPresent(new DispatchingConsumer(event, 12));
            return;
        }

        // The payload must be a List or the cast throws. ConsumerAction case 2 places each item
        // into the primary or the secondary list, and an empty payload sets both sections to empty
        // lists.
        Iterable items = (List) event.payload;
        LinkedList primary = new LinkedList();
        LinkedList secondary = new LinkedList();
        items.forEach(new ConsumerAction(this, primary, secondary, 2));

        ItemSectionModel session = (ItemSectionModel) this.sessionBase;
        session.primaryItem.setItems(primary);
        session.secondaryItem.setItems(secondary);
    }

    public final RouteInfo createState() {
        // The screen's texts, as handed in by the component that shows it.
        return routeInfo;
    }
}
