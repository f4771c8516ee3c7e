/*
 * Presenter for the side menu. inject pulls its collaborators from the menu component. onAttach
 * wires the view controller's version subject into menu building and rendering. onAction routes
 * item clicks to navigation or an update check. Subscriptions and navigation requests are
 * collected in disposables, and both onAttach and onAction read fields that inject sets, so inject
 * is expected to have run first.
 */
package app.presenters;

import java.util.Optional;

import app.api.MenuInfo;

public final class MenuPresenter extends app.base.BasePresenter {
    public String actualVersion;
    public app.strings.MenuStrings menuStrings;
    public app.routing.Route route;
    public strings.LocalizedStrings localizedStrings;
    public icons.IconProvider icons;
    public app.config.FacebookState menuInfoStore;
    public app.dispatch9.TransitionHost transitions;

    public MenuPresenter(app.tasks.ComponentHolder componentHolder) {
        super(componentHolder);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // The version stream, mapped by MenuCallbacks kind 8, feeds MenuBuilder kind 2 to build
        // the items; kind 0 then renders them.
        v60.n_2 versionSubject = getViewController().versionSubject;
        MenuCallbacks menuCallbacks = new MenuCallbacks(8);
        w50.l versions = com.bumptech.glide.d_2.q(new singles.SingleMapper(versionSubject, menuCallbacks, 1)).m().B(Optional.empty());
        MenuBuilder menuBuilder = new MenuBuilder(this, 2);
        w50.l menuItems = com.bumptech.glide.d_2.p(new j60.h0_2(versions, menuBuilder, 3));
        MenuBuilder menuBuilder2 = new MenuBuilder(this, 0);
        app.errors.ErrorConsumer errorConsumer = b60.f_2.e;
        observers.CallbackObserver westBound = new observers.CallbackObserver(menuBuilder2, errorConsumer);
        menuItems.c(westBound);
        // A second subscription on the same subject stores the raw version through MenuBuilder
        // kind 1. The update check in onAction reads that value.
        reactive.Single versionSubject2 = getViewController().versionSubject;
        MenuBuilder menuBuilder3 = new MenuBuilder(this, 1);
        observers.CallbackObserver versionObserver = new observers.CallbackObserver(1, menuBuilder3, errorConsumer);
        versionSubject2.i(versionObserver);
        x50.Disposable[] disposableArray = {westBound, versionObserver};
        // Both observers are collected in disposables alongside the click requests added by
        // onAction.
        disposables.c(disposableArray);
    }

    @Override
    public final void onAction(app.action.ActionEvent event) {
        // An EmptyValue event closes the menu. Only EnumValue events carrying a MenuItemKind reach
        // item handling; any other event is ignored.
        if (event instanceof app.model.value.EmptyValue) {
            close();
            return;
        }
        if (event instanceof app.model.value.EnumValue) {
            MenuItemKind tag = (MenuItemKind) ((app.model.value.EnumValue) event).enumValue;
            String name2 = tag.name();
            int analyticsVersion = app.analytics.AnalyticsConfig.version;
            // Each click is tracked with the item's name before it is dispatched.
            app.tracking.Tracker.trackWithParams("Menu_ItemClick", new app.analytics.NameEventParams(name2, 0));
            int ordinal = tag.ordinal();
            a60.d_2 compositeDisposable = this.disposables;
            // Ordinal 0 is APPEARANCE, 1 is GET_IN_TOUCH and 2 is UPDATE_AVAILABLE.
            if (ordinal == 0) {
                app.dispatch9.TransitionHost launcher = this.transitions;
                compositeDisposable.c(new app.routing.Router((navigation.ObservableFactory) launcher.factory, launcher.navigator).request(this, new app.ui.suppliers.SimpleScreenSupplier(launcher, 3), new app.screens.ScreenConsumer(launcher, 12)).k());
                return;
            }
            if (ordinal == 1) {
                app.dispatch9.TransitionHost transitions2 = this.transitions;
                // The menu info is read at click time and passed to the contact screen through
                // ScreenFactory kind 14.
                MenuInfo menuInfo = this.menuInfoStore.getMenuInfo();
                compositeDisposable.c(new app.routing.Router((navigation.ObservableFactory) transitions2.factory, transitions2.navigator).request(this, new app.action.ScreenFactory(14, transitions2, menuInfo), new app.dispatch9.ActivityNavigationConsumer(transitions2, 23)).k());
                return;
            }
            if (ordinal == 2) {
                // The check uses the version stored by MenuBuilder kind 1; if no version has
                // arrived yet, actualVersion is still null. Its result goes to MenuCallbacks kind
                // 7.
                reactive.Single updateCheck = ((app.update.UpdateChecker) this.context.application.updateCheckerProvider.get()).check(app.update.UpdateMode.RECOMMENDED, this.actualVersion);
                MenuCallbacks menuCallbacks = new MenuCallbacks(7);
                app.errors.ErrorConsumer errorConsumer = b60.f_2.e;
                observers.CallbackObserver westBound2 = new observers.CallbackObserver(1, menuCallbacks, errorConsumer);
                updateCheck.i(westBound2);
                compositeDisposable.c(westBound2);
            }
        }
    }

    @Override
    public final void inject() {
        // Every field that onAttach and onAction read is set here from the menu component and the
        // app, parent and activity components it links to.
        app.di.MenuComponent2 menuComponent2 = this.context.components.menuComponent;
        app.inject.AppComponent appComponent = menuComponent2.appComponent;
        app.lifecycle.ScreenLifecycle lifecycle = appComponent.lifecycle();
        ob.a_2.g(lifecycle);
        this.lifecycle = lifecycle;
        this.menuStrings = (app.strings.MenuStrings) menuComponent2.menuStringsProvider.get();
        app.routing.Route route = (app.routing.Route) menuComponent2.parentComponent.routeProvider.get();
        ob.a_2.g(route);
        this.route = route;
        strings.LocalizedStrings localizedStrings = appComponent.localizedStrings();
        ob.a_2.g(localizedStrings);
        this.localizedStrings = localizedStrings;
        icons.IconProvider icons = appComponent.iconProvider();
        ob.a_2.g(icons);
        this.icons = icons;
        this.menuInfoStore = menuComponent2.menuInfoStore();
        app.dispatch9.TransitionHost transitions = menuComponent2.activityComponent.transitionHost();
        ob.a_2.g(transitions);
        this.transitions = transitions;
    }
}
