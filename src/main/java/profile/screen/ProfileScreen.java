/*
 * Builds and handles the profile screen menu. injectDependencies pulls settings, a sync manager
 * and account store, route info, strings, icons, a transition host and a session provider from the
 * app component. It must run before buildMenu or onEvent, which read those fields. buildMenu shows
 * a header and up to three sections, and onEvent clears the screen or starts a transition for the
 * chosen section, keeping each subscription in subscriptions.
 */
package profile.screen;

import app.action.ScreenFactory;

import app.tasks.ComponentHolder;

import com.google.android.material.datepicker.i_2;

import app.model.value.ConfigValue;
import app.model.value.EmptyValue;
import app.model.value.EnumValue;
import app.model.value.TaggedValue;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Optional;

import screens.BaseScreen;

import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.TransitionFactory;
import app.dispatch9.TransitionHost;

import app.action.ActionEvent;

import app.ui.UserProfileComponent;

import app.di.AppComponent2;

import app.component.ServiceComponent;

import app.sync.LocalStoreSource;
import app.sync.SyncManager;

import app.api.ErrorDetails;

import icons.IconProvider;

import app.route.RouteInfo;

import strings.LocalizedStrings;

import icons.IconProvider;

import core.Settings;

import app.checks.Checks;

public final class ProfileScreen extends BaseScreen {

    public TransitionHost presenter;
    public i_2 sessionProvider;
    public UserProfileComponent userProfileComponent;
    public RouteInfo documentRepository;
    public LocalizedStrings strings;
    public IconProvider iconProvider;

    public ProfileScreen(final ComponentHolder dependencies) {
        super(dependencies);
    }

    @Override
    public final void injectDependencies() {

        // Every dependency comes from the one app component reached through host. Each value
        // except the route info and the session provider passes through Checks.checkNotNull before
        // it is stored.
        final AppComponent2 appComponent = host.appComponent.tripRepository;
        final ServiceComponent serviceComponent = appComponent.serviceComponent;
        final Settings settingsStore =
                serviceComponent.getSettingsStore();

        Checks.checkNotNull(settingsStore);
        // settingsStore is not declared in this class, so it is a field inherited from BaseScreen.
        this.settingsStore = settingsStore;

        final ServiceComponent serviceComponentFresh = appComponent.serviceComponent;
        // The provider results are cast to concrete types, so a provider that yields another type
        // fails here with ClassCastException.
        final SyncManager syncManager = (SyncManager) serviceComponentFresh.workerProvider.get();

        Checks.checkNotNull(syncManager);
        final LocalStoreSource accountRepository = (LocalStoreSource) serviceComponentFresh.accountProvider.get();

        Checks.checkNotNull(accountRepository);
        // buildMenu later reads pending documents through this component's scan.repository.
        this.userProfileComponent = new UserProfileComponent(syncManager, accountRepository);

        // The route info and the session provider are stored without a null check. A null value
        // only shows up when buildMenu or onEvent uses it.
        this.documentRepository =
                (RouteInfo) appComponent.menuProvider.get();

        final LocalizedStrings strings = serviceComponent.getAuthenticator();

        Checks.checkNotNull(strings);
        this.strings = strings;

        final IconProvider iconProvider = serviceComponent.getNetworkClient();

        Checks.checkNotNull(iconProvider);
        this.iconProvider = iconProvider;

        final TransitionHost registryPresenter =
                appComponent.registry.createTransitionHost();

        Checks.checkNotNull(registryPresenter);
        this.presenter = registryPresenter;

        this.sessionProvider = serviceComponent.getDateManager();
    }

    @Override
    public final void buildMenu() {
        // The base class menu setup runs before this screen adds its own content.
        super.buildMenu();

        final app.data2.EmptyDataSource backIcon = this.iconProvider.getIcon("ARROW_LEFT");
        final String title = this.strings.getProfileTitle();
        final String subtitle = this.strings.getProfileSubtitle();
        // Sections are added in list order: user info, then documents if any, then saved places.
        final LinkedList sections = new LinkedList<>();
        final app.data2.EmptyDataSource userIcon =
                this.iconProvider.getIcon("IC_USER");
        final String userTitle = this.strings.getUserInfoTitle();
        final TaggedValue userSection =
                new TaggedValue(ProfileSection.USER_INFO, userIcon, userTitle, false);
        sections.add(userSection);

        // The documents section is shown only when the list is present and not empty
        final Optional pendingRef =
                this.userProfileComponent.scan.repository.getPendingDocuments();
        // The unchecked cast assumes the Optional holds a Collection. With an empty or absent list
        // the menu has two sections, user info and saved places.
        if (pendingRef.isPresent() && !((Collection) pendingRef.get()).isEmpty()) {
            final app.data2.EmptyDataSource attachmentIcon =
                    this.iconProvider.getIcon("IC_ATTACHMENT");
            final String docsTitle = this.strings.getDocumentsTitle();
            final TaggedValue docsSection =
                    new TaggedValue(ProfileSection.DOCUMENTS, attachmentIcon, docsTitle, false);
            sections.add(docsSection);
        }

        final app.data2.EmptyDataSource savedPlacesIcon =
                this.iconProvider.getIcon("IC_SAVED_PLACES");
        // Unlike the other titles, this one comes from the route info, not from the localized
        // strings.
        final String savedPlacesTitle = this.documentRepository.getSavedPlacesTitle();
        final TaggedValue savedPlacesSection =
                new TaggedValue(ProfileSection.SAVED_PLACES, savedPlacesIcon, savedPlacesTitle, false);
        sections.add(savedPlacesSection);

        // The back icon, title, subtitle and section list go into one config, which show displays.
        final ConfigValue config = new ConfigValue(backIcon, true, title, false, subtitle, null, sections);
        show(config);
    }

    @Override
    public final void onEvent(final ActionEvent event) {
        // An EmptyValue clears the screen. Events that are neither EmptyValue nor EnumValue are
        // ignored.
        if (event instanceof EmptyValue) {
            clear();
        } else if (event instanceof EnumValue) {
            // Branches on the ordinal, so the cases follow the ProfileSection declaration order: 0
            // is USER_INFO, 1 is DOCUMENTS, 2 is SAVED_PLACES. Reordering that enum changes which
            // transition each section opens. The cast throws if the EnumValue holds a different
            // enum type.
            int ordinal = ((ProfileSection) ((EnumValue) event).enumValue).ordinal();
            if (ordinal == 0) {
                final TransitionHost presenter2 = this.presenter;
                // Only the user info transition receives the result of the session provider's J().
                final ErrorDetails provider = this.sessionProvider.J();
                // Each request is subscribed at once, and its subscription is added to the
                // inherited subscriptions collection.
                subscriptions.add(
                        presenter2
                                .request(
                                        this,
                                        new ScreenFactory(15, presenter2, provider),
                                        new ActivityNavigationConsumer(presenter2, 25))
                                .subscribe());
            } else if (ordinal == 1) {
                final TransitionHost presenter3 = this.presenter;
                subscriptions.add(
                        presenter3
                                .request(
                                        this,
                                        new TransitionFactory(presenter3, 9),
                                        new ActivityNavigationConsumer(presenter3, 22))
                                .subscribe());
            } else if (ordinal != 2) {
                // Ordinals other than 0 to 2 do nothing, and the three current constants never
                // produce one.
                return;
            } else {
                final TransitionHost presenter4 = this.presenter;
                subscriptions.add(
                        presenter4
                                .request(
                                        this,
                                        new TransitionFactory(presenter4, 11),
                                        new ActivityNavigationConsumer(presenter4, 26))
                                .subscribe());
            }
        }
    }
}
