/*
 * Presents one of three menus chosen by kind and reacts to the user's picks. injectDependencies
 * has to run first, because it fills state, strings, icons, content and dataSource, and the other
 * methods cast these to kind-specific types. onEnter either builds the initial ConfigValue
 * directly or subscribes to list data that ListLoadHandler renders. onAction finishes on an
 * EmptyValue and otherwise acts on the selected EnumValue, adding each subscription it creates to
 * subscriptions.
 */
package app.screens;

import app.account.sync.DispatchAdapter;
import app.action.ActionEvent;
import app.action.ScreenFactory;
import app.api.BookingStage;
import app.base.BaseController;
import app.component.ServiceComponent;
import app.data2.EmptyDataSource;
import app.di.AppComponent2;
import app.dispatch5.ToggleState;
import core.Settings;
import app.dispatch8.StateHolder;
import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.TransitionFactory;
import app.dispatch9.TransitionHost;
import app.graph.AppComponentGraph;
import icons.IconProvider;
import app.inject.ProvisionChecks;
import app.model.value.ConfigValue;
import app.model.value.EmptyValue;
import app.model.value.EnumValue;
import app.model.value.TaggedValue;
import app.presenters.RewardType;
import app.referrer.ReferrerHolder;
import app.route.Route;
import app.route.RouteInfo;
import reactive.ActivityObservable;
import app.rx.observers.ConsumerObserver;
import reactive.Observable;
import navigation.ObservableFactory;
import maybe.ObservableMap;
import app.rx.RxSchedulers;
import x50.Disposable;
import core.Settings;
import app.supply.HostCallback;
import app.tasks.ComponentHolder;
import strings.LocalizedStrings;

import java.util.Arrays;
import java.util.List;

public final class MenuPresenter extends BaseController {
    /**
     * Filled by every injectDependencies branch; onEnter and showSettings read it for the back
     * label.
     */
    public LocalizedStrings localizedStrings;
    /**
     * Supplies the ARROW_LEFT and reward icons looked up by name in onEnter and showSettings.
     */
    public IconProvider icons;
    public Object dataSource;
    // 0: theme mode menu, 1: list loaded from the state holder, otherwise: rewards menu
    public final int kind;
    public Object content;

    public MenuPresenter(ComponentHolder created, int kind) {
        super(created);

        this.kind = kind;
    }

    /**
     * Each branch fills state, localizedStrings, icons, content and dataSource. content is a RouteInfo
     * for kind 0, a ReferrerHolder for kind 1, and a RouteInfo otherwise.
     */
    @Override
    public final void injectDependencies() {
        switch(kind) {
            case 0: {
                AppComponentGraph graph = app.component.graph;
                ServiceComponent component = graph.moduleConfig;

                Settings settings = component.getSettingsStore();
                ProvisionChecks.requireProvided(settings);
                this.state = settings;
                this.content = (RouteInfo) graph.menuViewProvider.get();
                LocalizedStrings texts = component.getAuthenticator();
                ProvisionChecks.requireProvided(texts);
                this.localizedStrings = texts;
                IconProvider iconSet = component.getNetworkClient();
                ProvisionChecks.requireProvided(iconSet);
                this.icons = iconSet;
                // For kind 0, dataSource holds the Settings that onAction writes and
                // showSettings reads.
                Settings store = (Settings) component.resolverProvider.get();
                ProvisionChecks.requireProvided(store);
                this.dataSource = store;
            } return;
            case 1: {
                AppComponentGraph graph = app.component.graph;
                ServiceComponent component = graph.moduleConfig;

                Settings settings = component.getSettingsStore();
                ProvisionChecks.requireProvided(settings);
                this.state = settings;
                LocalizedStrings texts = component.getAuthenticator();
                ProvisionChecks.requireProvided(texts);
                this.localizedStrings = texts;
                IconProvider iconSet = component.getNetworkClient();
                ProvisionChecks.requireProvided(iconSet);
                this.icons = iconSet;
                // The state holder is wrapped with tag 21, and onEnter later subscribes to its
                // target's second observable.
                this.content = new ReferrerHolder((StateHolder) graph.menuProvider.get(), 21);
                // For kind 1, dataSource is a TransitionHost that onAction uses to build the stage
                // stream.
                this.dataSource = ((wiring.Wiring) graph.dataStore).createTransitionHost();
            } return;
            default: {
                // Unlike kinds 0 and 1, this branch reads from appComponent rather than graph.
                AppComponent2 component = app.component.appComponent;
                ServiceComponent distribution = component.serviceComponent;

                Settings settings = distribution.getSettingsStore();
                ProvisionChecks.requireProvided(settings);
                this.state = settings;
                this.content = (RouteInfo) component.menuProvider.get();
                LocalizedStrings texts = distribution.getAuthenticator();
                ProvisionChecks.requireProvided(texts);
                this.localizedStrings = texts;
                IconProvider iconSet = distribution.getNetworkClient();
                ProvisionChecks.requireProvided(iconSet);
                this.icons = iconSet;
                // The host is checked with requireProvided here, unlike the kind 1 host.
                TransitionHost host = component.registry.createTransitionHost();
                ProvisionChecks.requireProvided(host);
                this.dataSource = host;
            }
        }
    }

    @Override
    public final void onAction(ActionEvent action) {
        int kind = this.kind;

        // In all three branches an EmptyValue finishes the screen, an EnumValue drives the kind's
        // action, and any other action type is ignored.
        if (kind == 0) {
            if (action instanceof EmptyValue) {
                this.finish2();
                return;
            }

            if (action instanceof EnumValue) {
                ThemeMode target = (ThemeMode) ((EnumValue) action).enumValue;
                // Ordinals 0, 1 and 2 store DEVICE_SPECIFIC, OFF and ON, matching the order in
                // which showSettings lists the device, light and dark entries. Any other ordinal
                // stores nothing but still redraws.
                int actionKind = target.ordinal();

                if (actionKind == 0) {
                    ((Settings) this.dataSource).setState(ToggleState.DEVICE_SPECIFIC);
                } else {
                    if (actionKind == 1) {
                        ((Settings) this.dataSource).setState(ToggleState.OFF);
                    } else if (actionKind == 2) {
                        ((Settings) this.dataSource).setState(ToggleState.ON);
                    }
                }

                // Redraws the list so the selection follows the newly stored state.
                this.showSettings();
            }
        } else if (kind == 1) {
            if (action instanceof EmptyValue) {
                this.finish2();
                return;
            }

            if (action instanceof EnumValue) {
                BookingStage stage = (BookingStage) ((EnumValue) action).enumValue;
                TransitionHost host = (TransitionHost) this.dataSource;

                // The host's factory builds a stream for the chosen stage, which is then mapped
                // with DispatchAdapter(24). ListLoadHandler kind 1 receives the results and
                // finishes the screen on true.
                Observable track = ((ObservableFactory) host.factory).create(this, new ScreenFactory(8, host, stage), new HostCallback(host, 23));
                Observable records = com.bumptech.glide.d_2.o(new ObservableMap(track, new DispatchAdapter(24), 1));

                Disposable subscription = records.subscribe(new ListLoadHandler(this, 1), RxSchedulers.scheduler, RxSchedulers.errorAction);
                this.subscriptions.add(subscription);
            }
        } else {
            if (action instanceof EmptyValue) {
                this.finish2();
                return;
            }

            if (action instanceof EnumValue) {
                RewardType type = (RewardType) ((EnumValue) action).enumValue;
                // Ordinal 0 observes TransitionFactory 10 with consumer 24, and ordinal 1 uses 7
                // with 19. Other RewardType constants do nothing.
                int i = type.ordinal();

                if (i == 0) {
                    TransitionHost host = (TransitionHost) this.dataSource;
                    // toTask yields the Disposable that is kept in subscriptions.
                    Disposable track = host.observe(this, new TransitionFactory(host, 10), new ActivityNavigationConsumer(host, 24)).toTask();
                    this.subscriptions.add(track);
                } else if (i == 1) {
                    TransitionHost host = (TransitionHost) this.dataSource;
                    Disposable track = host.observe(this, new TransitionFactory(host, 7), new ActivityNavigationConsumer(host, 19)).toTask();
                    this.subscriptions.add(track);
                }
            }
        }
    }

    @Override
    public final void onEnter() {
        // Each branch calls super.onEnter before building its own content.
        switch(this.kind) {
            case 0: {
                super.onEnter();
                showSettings();
            } return;
            case 1: {
                super.onEnter();

                // Subscribes to the holder's second observable. Each emission is a collection that
                // ListLoadHandler kind 0 turns into the displayed list.
                ActivityObservable items = ((StateHolder) ((ReferrerHolder) this.content).target).second;
                ListLoadHandler handler = new ListLoadHandler(this, 0);
                ConsumerObserver subscriber = new ConsumerObserver(handler, RxSchedulers.scheduler);
                items.subscribe(subscriber);
                Disposable[] tasks = {subscriber};
                this.subscriptions.add(tasks);
            } return;
            default: {
                super.onEnter();

                RouteInfo info = (RouteInfo) this.content;
                EmptyDataSource left = this.icons.getIcon("ARROW_LEFT");
                String back = this.localizedStrings.getBackLabel();
                String title = info.getTitle();
                // Neither reward entry is shown as selected, and no title checkbox is used.
                boolean checkable = false;
                EmptyDataSource reward = this.icons.getIcon("IC_COUPON_SMALL");
                String coupons = info.getCouponSubtitle();

                RewardType coupon = RewardType.COUPONS;
                TaggedValue couponValue = new TaggedValue(coupon, reward, coupons, false);
                EmptyDataSource referral = this.icons.getIcon("IC_INVITE_USER");
                String referralSubtitle = info.getReferralSubtitle();

                RewardType referralType = RewardType.REFERRALS;
                TaggedValue referralValue = new TaggedValue(referralType, referral, referralSubtitle, false);
                List referrals = Arrays.asList(couponValue, referralValue);

                boolean back2 = true;
                ConfigValue config = new ConfigValue(left, back2, back, checkable, title, null, referrals);
                this.showConfig(config);
            }
        }
    }

    /**
     * Rebuilds the theme list from the stored ToggleState, and only the entry whose state matches
     * is marked; for example, with OFF stored only the light entry is selected. It assumes kind 0,
     * where content is a RouteInfo and dataSource is Settings.
     */
    public void showSettings() {
        RouteInfo info = (RouteInfo) this.content;
        ToggleState state = ((Settings) this.dataSource).getState();

        EmptyDataSource left = this.icons.getIcon("ARROW_LEFT");
        String back = this.localizedStrings.getBackLabel();
        String title = info.getTitle();

        String selectedValue = info.getDeviceLabel();
        ThemeMode deviceSpecific = ThemeMode.USE_DEFAULT_SETTINGS;
        boolean selected = state == ToggleState.DEVICE_SPECIFIC;
        TaggedValue deviceValue = new TaggedValue(deviceSpecific, null, selectedValue, selected);

        String lightValue = info.getLightLabel();
        ThemeMode light = ThemeMode.LIGHT_MODE;
        boolean lightSelected = state == ToggleState.OFF;
        TaggedValue lightTagged = new TaggedValue(light, null, lightValue, lightSelected);

        String darkValue = info.getDarkLabel();
        ThemeMode dark = ThemeMode.DARK_MODE;
        boolean darkSelected = state == ToggleState.ON;
        TaggedValue darkTagged = new TaggedValue(dark, null, darkValue, darkSelected);

        List modes = Arrays.asList(deviceValue, lightTagged, darkTagged);
        ConfigValue config = new ConfigValue(left, true, back, false, title, null, modes);
        this.showConfig(config);
    }
}
