/*
 * Presents a list of contact links for a ComponentHolder. The constructor decides which link rows
 * exist from contactInfo and contactType. refreshItems turns those rows, plus any social-network
 * entries, into one ConfigValue and emits it. handleEvent reacts to taps in one of four ways: it
 * opens a URL, asks to confirm a call, runs a load-then-open chain, or navigates to another
 * screen. initDependencies fills the lateinit fields that both of those methods read.
 */
package app.contact

import app.actions.ActionFunction
import app.action.ScreenFactory
import app.action.TaskRunnable
import app.aggregate.Aggregator
import app.call.CallAction
import app.dialog.CallEvent
import app.callbacks.BaseHost
import app.checks.Checks
import app.message.ContactInfo
import app.contact.action.SocialNetwork
import app.contact.action.StatusFilter
import app.data2.MultiModeFunction
import app.data2.UrlLoader
import app.data2.UrlLoaderFunction
import app.modules.ModuleProvider
import app.dialog.actions.DialogAction
import app.dialogs.DialogBuilder
import app.action.ActionEvent
import app.fare2.RideUtils
import app.common.DataType as ProviderSupplier
import app.func.RepositoryFunction
import app.function.CaseFunction
import app.handler.ResultHandler
import app.dispatch5.SystemChangeType as DataType
import icons.IconProvider
import app.index.IndexedHandler
import app.loading.repository.LoadingRepository
import app.loading.service.LoadingService
import app.match.MatchFunction
import app.model.value.EmptyValue as CallbackEvent
import app.model.value.ConfigValue
import app.model.value.EnumValue as EnumEvent
import app.model.value.TaggedValue
import app.navigation.NavigatorCallback
import app.presenter.BasePresenter
import app.profile.ProfileStore
import app.result.EmptyResult
import app.social.SocialItems
import app.state.FacebookState
import app.stream.functions.StreamFunctions
import maybeops.FilterOperator as MaybeFilterOperator
import maybeops.MapOperator as MaybeMapOperator
import observers.CallbackObserver
import app.stream.single.SingleChainOperator
import app.stream.single.SingleHookOperator
import app.tasks.ComponentHolder
import app.tasks.LinkFunction
import app.ui.Dialogs
import app.util3.CollectionUtils
import com.bumptech.glide.d_2
import com.google.android.material.datepicker.i_2
import java.util.Collections

class ContactLinksPresenter(
    a0: ComponentHolder,
    val contactType: Int,
    val contactInfo: ContactInfo,
    dismissAction: Runnable?
) : BasePresenter(a0) {

    lateinit var eventLogger: Aggregator
    lateinit var iconProvider: IconProvider
    lateinit var linkOpener: UrlLoader
    lateinit var sessionManager: i_2
    /**
     * Set only when the call dialog is shown. It is cleared by the next CONFIRM_CALL event.
     */
    var pendingLink: PaymentRequestKey? = null
    lateinit var profileRepository: FacebookState
    lateinit var linkRepository: FacebookState
    /**
     * Filled once in init in a fixed order per contact type; refreshItems and the tap lookup in
     * handleEvent both read it.
     */
    val linkItems: ArrayList<PaymentRequestKey>
    /**
     * When non-null, a CallbackEvent runs this instead of calling dismiss().
     */
    val dismissAction: Runnable?
    val actionHandler: BaseHost

    init {
        val list = ArrayList<PaymentRequestKey>(3)
        val url = LinkKind.URL

        if (contactType == 3) {
            if (CollectionUtils.hasText(contactInfo.termsUrl)) {
                list.add(PaymentRequestKey(contactInfo.termsUrl, url, StatusFilter.TERMS))
            }
            if (CollectionUtils.hasText(contactInfo.copyrightUrl)) {
                list.add(PaymentRequestKey(contactInfo.copyrightUrl, url, StatusFilter.COPYRIGHT))
            }
            if (CollectionUtils.hasText(contactInfo.privacyPolicyUrl)) {
                list.add(PaymentRequestKey(contactInfo.privacyPolicyUrl, url, StatusFilter.PRIVACY_POLICY))
            }
        } else {
            if (CollectionUtils.hasText(contactInfo.driverPortalUrl)) {
                list.add(PaymentRequestKey(contactInfo.driverPortalUrl, url, StatusFilter.DRIVER_PORTAL))
            }
            if (CollectionUtils.hasText(contactInfo.supportUrl)) {
                list.add(PaymentRequestKey(contactInfo.supportUrl, url, StatusFilter.SUPPORT))
            }
            if (CollectionUtils.hasText(contactInfo.helpUrl)) {
                list.add(PaymentRequestKey(contactInfo.helpUrl, url, StatusFilter.HELP))
            }
            if (CollectionUtils.hasText(contactInfo.phone)) {
                list.add(PaymentRequestKey(contactInfo.phone, LinkKind.PHONE, StatusFilter.CALL))
            }
            if (CollectionUtils.hasText(contactInfo.email)) {
                list.add(PaymentRequestKey(contactInfo.email, LinkKind.EMAIL, StatusFilter.EMAIL))
            }
            // Type 2 folds the three legal URLs into one LEGAL row with a null name. Example: type
            // 2 with only helpUrl, phone and termsUrl set gives rows [HELP, CALL, LEGAL].
            if (contactType == 2 && (CollectionUtils.hasText(contactInfo.termsUrl) || CollectionUtils.hasText(
                    contactInfo.copyrightUrl
                ) || CollectionUtils.hasText(contactInfo.privacyPolicyUrl))
            ) {
                list.add(PaymentRequestKey(null, LinkKind.LEGAL, StatusFilter.LEGAL))
            }
        }

        linkItems = list
        this.dismissAction = dismissAction
        // Later handles navigation for rows whose kind ordinal is 3.
        actionHandler = BaseHost(hostView, a0, host.navigator)

        // refreshItems reads the lateinit iconProvider. This call throws
        // UninitializedPropertyAccessException unless initDependencies has already run by this
        // point.
        refreshItems(false)
    }

    /**
     * Only a LOCALE change rebuilds the rows, so titles and labels are re-read from strings; other
     * change types are ignored.
     */
    override fun onLocaleChanged(event: DataType) {
        if (event == DataType.LOCALE) {
            refreshItems(false)
        }
    }

    /**
     * Rebuilds the whole screen state from linkItems and contactInfo and emits it; loading is
     * passed unchanged into the ConfigValue.
     */
    fun refreshItems(loading: Boolean) {
        val backIcon = iconProvider.iconFor("ARROW_LEFT")
        val showBack = contactType != 1
        val localized = strings
        val title = localized.current().contactsTitle()
        val subtitleStrings = localized.current()
        // Chosen by the ordinal that ProviderSupplier.ordinalOf gives for contactType: 1 gives the
        // contacts subtitle, 2 the legal subtitle, anything else an empty string. Only ordinal 0
        // gets a footer; the others get null.
        val subtitle = when (ProviderSupplier.ordinalOf(contactType)) {
            1 -> subtitleStrings.contactsSubtitle()
            2 -> subtitleStrings.legalSubtitle()
            else -> ""
        }
        val footerStrings = localized.current()
        val footer = if (ProviderSupplier.ordinalOf(contactType) == 0) footerStrings.contactsFooter() else null
        val labels = localized.current()
        val icons = iconProvider

        val size = linkItems.size
        val list = ArrayList<TaggedValue>(size)

        for (item in linkItems) {
            val action = item.source
            val iconKey = action.iconKey
            val icon = if (iconKey != null) icons.iconFor(iconKey) else null
            // The label is picked by the filter's enum ordinal, so reordering StatusFilter
            // constants would pair rows with the wrong text. Ordinals above 8 get no label.
            val label: String? = when (item.source.ordinal) {
                0 -> labels.termsLabel()
                1 -> labels.copyrightLabel()
                2 -> labels.privacyPolicyLabel()
                3 -> labels.driverPortalLabel()
                4 -> labels.supportLabel()
                5 -> labels.callLabel()
                6 -> labels.emailLabel()
                7 -> labels.legalLabel()
                8 -> labels.helpLabel()
                else -> null
            }
            list.add(TaggedValue(action, icon, label, false))
        }

        // Type 3 shows no social entries. For other types, each network whose URL has text adds
        // one entry in the order Facebook, Instagram, Twitter, VK. These entries follow all link
        // rows in the emitted list.
        val socialItems: List<*> = if (3 == contactType) {
            Collections.EMPTY_LIST
        } else {
            val networks = ArrayList<Any?>(3)
            val info = contactInfo

            if (CollectionUtils.hasText(info.facebookUrl)) {
                networks.add(SocialItems.create(icons, SocialNetwork.FACEBOOK))
            }
            if (CollectionUtils.hasText(info.instagramUrl)) {
                networks.add(SocialItems.create(icons, SocialNetwork.INSTAGRAM))
            }
            if (CollectionUtils.hasText(info.twitterUrl)) {
                networks.add(SocialItems.create(icons, SocialNetwork.TWITTER))
            }
            if (CollectionUtils.hasText(info.vkUrl)) {
                networks.add(SocialItems.create(icons, SocialNetwork.VK))
            }
            networks
        }

        val items = CollectionUtils.concat(list, socialItems)
        emit(ConfigValue(backIcon, showBack, title, loading, subtitle, footer, items))
    }

    /**
     * Checks event types in this order: call confirmation, then CallbackEvent, then EnumEvent
     * carrying a StatusFilter or a SocialNetwork. Any other event has no effect.
     */
    override fun handleEvent(event: ActionEvent) {
        val onError = StreamFunctions.ON_ERROR
        var str: String? = null
        val bag = disposables

        // The first activity value is kept only if RESUMED_PRESENT holds, then mapped to the
        // activity and matched against the stored number. The result is opened through
        // UrlLoaderFunction. An empty chain still yields an EmptyResult via toSingle, and errors
        // are replaced by one via onErrorReturnItem.
        if (event is CallEvent && event.action == CallAction.CONFIRM_CALL) {
            val link = pendingLink
            if (link != null) {
                val opener = linkOpener
                val number = link.name
                val first = opener.activityObservable.firstOrError()
                val filtered = d_2.o(MaybeFilterOperator(1, first, MultiModeFunction.RESUMED_PRESENT))
                val matched = d_2.o(MaybeMapOperator(filtered, MultiModeFunction.RESUMED_ACTIVITY, 1))
                    .transform(MatchFunction(6, number, false))
                val result = d_2.o(MaybeMapOperator(matched, UrlLoaderFunction(opener, 0), 1))
                    .toSingle(EmptyResult())
                    .onErrorReturnItem(EmptyResult())
                val observer = CallbackObserver(1, ResultHandler(this, 7), onError)
                result.subscribe(observer)
                bag.add(observer)
            }
            // Cleared even when nothing was pending, so a repeated confirmation does nothing.
            pendingLink = null
            return
        }

        // Closes through dismissAction if one was passed in, otherwise through dismiss().
        if (event is CallbackEvent) {
            val x0 = dismissAction
            if (x0 != null) {
                x0.run()
                return
            }
            dismiss()
            return
        }

        if (event is EnumEvent) {
            val value = event.value
            val info = contactInfo
            if (value is StatusFilter) {
                // The tapped filter is matched back to its row through CollectionUtils.find with a
                // CaseFunction. If no row matches, or the kind ordinal is above 3, the tap does
                // nothing.
                val link = CollectionUtils.find(linkItems, CaseFunction(value, 16)) as PaymentRequestKey?
                if (link != null) {
                    val target = link.name
                    val kind = link.kind.ordinal
                    // Kind ordinal 0 opens the row's name directly with loadUrl.
                    if (kind == 0) {
                        val opened = linkOpener.loadUrl(target)
                        val observer = CallbackObserver(1, ResultHandler(this, 7), onError)
                        opened.subscribe(observer)
                        bag.add(observer)
                        return
                    }
                    // Kind ordinal 1 only stores the row and shows a dialog containing the
                    // formatted target. Opening happens later, in the CONFIRM_CALL branch.
                    if (kind == 1) {
                        pendingLink = link
                        val dialogStrings = strings.current()
                        val builder = DialogBuilder(4)
                        builder.title = dialogStrings.callDialogTitle()
                        builder.message = dialogStrings.callDialogMessage(CollectionUtils.formatText(target))
                        builder.positive(DialogAction(7), dialogStrings.callButton())
                        builder.negative(DialogAction(21), dialogStrings.cancelButton())
                        val dialog = builder.build()
                        Dialogs.show(dialog)
                        return
                    }
                    // Kind ordinal 2 first captures loadingState() and the value from
                    // sessionManager, then re-emits the screen with loading set. Next it loads the
                    // profile and chains the hook and LinkFunction steps, which receive the link
                    // and those captured values.
                    if (kind == 2) {
                        val state = loadingState()
                        val config = sessionManager.J<Any?>()
                        refreshItems(true)
                        val profile = profileRepository.load()
                        val checked = d_2.q(SingleHookOperator(profile, ActionFunction(this, 26), 0))
                        val opened = d_2.q(SingleChainOperator(checked, LinkFunction(this, link, config, state, 2), 1))
                        val finished = d_2.q(SingleChainOperator(opened, IndexedHandler(this, 27), 0))
                        val observer = CallbackObserver(1, ResultHandler(this, 7), onError)
                        finished.subscribe(observer)
                        bag.add(observer)
                        return
                    }
                    // Kind ordinal 3 navigates through actionHandler with a ScreenFactory built
                    // from contactInfo; the started request is kept in disposables.
                    if (kind == 3) {
                        val navigator = actionHandler
                        bag.add(
                            navigator.request(
                                this, ScreenFactory(
                                    5,
                                    navigator,
                                    info
                                ), NavigatorCallback(navigator, 18)
                            ).start()
                        )
                        return
                    }
                }
            } else if (value is SocialNetwork) {
                when (value) {
                    SocialNetwork.FACEBOOK -> {
                        str = info.facebookUrl
                    }
                    SocialNetwork.TWITTER -> {
                        str = info.twitterUrl
                    }
                    SocialNetwork.INSTAGRAM -> {
                        str = info.instagramUrl
                    }
                    SocialNetwork.VK -> {
                        str = info.vkUrl
                    }
                    else -> Unit
                }
                // Nothing opens when the chosen network's URL field is null.
                if (str != null) {
                    val opened = linkOpener.loadUrl(str)
                    val observer = CallbackObserver(1, ResultHandler(this, 7), onError)
                    opened.subscribe(observer)
                    bag.add(observer)
                }
            }
        }
    }

    /**
     * Must run before refreshItems, since it assigns iconProvider and the other lateinit fields.
     * The tracker, loading service, icon provider and URL loader pass through Checks before being
     * stored.
     */
    override fun initDependencies() {
        val presenterComponent = ContactsComponent(host)
        val appComponent = presenterComponent.app

        val tracker = appComponent.analytics()
        Checks.checkProvided(tracker)
        analytics = tracker

        val profileStore = presenterComponent.profileStoreProvider.get() as ProfileStore
        profileRepository = FacebookState(profileStore, 26)

        val linkStore = appComponent.linkStore()
        val linkState = FacebookState(linkStore, 5)
        linkRepository = FacebookState(linkState, 27)

        val loadingService = (presenterComponent.modules.loadingServiceProvider as ModuleProvider).get() as LoadingService
        Checks.checkProvided(loadingService)
        val repository = LoadingRepository(loadingService)
        val repositoryFunction = RepositoryFunction(repository, 12)
        // eventLogger is layered on the loading service: LoadingService, then LoadingRepository,
        // then RepositoryFunction, then Aggregator.
        eventLogger = Aggregator(repositoryFunction, 19)

        val icons = appComponent.iconProvider()
        Checks.checkProvided(icons)
        iconProvider = icons

        val loader = appComponent.urlLoaderProvider.get() as UrlLoader
        Checks.checkNotNull(loader)
        linkOpener = loader

        sessionManager = appComponent.sessionManager()
    }
}
