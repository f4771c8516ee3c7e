/*
 * Each call to get builds the value for one kind from the wrapped argument. Values include
 * onboarding screens and presenters (kinds 0 to 5, 15, 28 and the default), strings from text
 * providers, selection and action results, a feature set read from configuration, a
 * connection-probe flag and a session listener dispatcher. Several kinds also store what they
 * build on their argument: 0 in controller, 2 in progressDialog, 3 in secondaryController, 15 in
 * currentScreen and 18 in childController. So every call creates a new object and overwrites the
 * stored one. The locals declared before the switch are shared defaults: list and appScreen stay
 * null and flag stays 0 unless a case changes them.
 */
package app.action;
import app.action.ProfileStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

import app.api.SessionInfo;
import api.CurrencyInfo;
import app.message.ContactInfo;
import api.RequirementMode;
import app.api.StopPoint;
import app.api.ErrorDetails;

import app.access.AccessGrant;
import app.access.AccessToken;
import reactive.Clock;
import app.auth.AuthPresenter;
import app.config.ConfigReader;
import app.connection.ConnectionSettings;
import app.tasks.ComponentHolder;
import checks.Diagnostics;
import app.dispatch.ListenerDispatcher;
import app.entries.ConfigEntry;
import app.features.FeatureFlags;
import app.flags.Feature;
import app.payment3.PassengerAddCreditCardController;
import app.action.OnboardingStep;
import app.footers.FooterProvider;
import app.headers.HeaderProvider;
import app.labels.LabelProvider;
import app.util3.LazyValue;
import app.contact.ContactLinksPresenter;
import callbacks.SessionCallback;
import logging.Logger2;
import app.maps.StateSource;
import app.merchantconfig.MerchantRequirement;
import app.merchants.MerchantSelection;
import app.message.Address2;
import app.operations.Operation;
import app.phone.CommandPayload;
import app.phone.CompaniesCommand;
import app.phone.MerchantCommand;
import app.phone.MessageInfo;
import app.phone.OperationsCommand;
import app.phone.ProfilesCommand;
import app.presenters.MainPresenter;
import app.presenters.PaymentMethodsPresenter;
import app.presenters.OnboardingPresenter;
import app.presenters.PaymentMethodsPresenter;
import app.presenters.UserInfoPresenter;
import app.prompts.PrePermissionRequest;
import app.reports.ReportProvider;
import app.results.ActionResult;
import app.results.ActionType;
import app.results.SelectionResult;
import app.results.SelectionType;
import app.scheduling.SchedulerHolder;
import app.screens.ArrowBackController;
import app.screens.BackAction;
import app.screens.AppUpdatePresenter;
import app.screens.PhoneSignupController;
import app.screens.SecondaryLoginController;
import app.sections.SectionProvider;
import app.sessions.SessionBase;
import app.settings.SettingSource;
import comparators.OrderComparator;
import app.state.AppAction;
import app.controller.ActivityBaseController;
import app.state.AppStateHandler;
import app.titles.TitleProvider;
import app.transition.TransitionType;
import app.controller.Controller;
import app.users.UserSession;
import app.util.StateIndexes;
import app.profile.ChildContainerController;
import app.base.ScreenHost;

// Produces the object chosen by kind from the wrapped argument.
public final class ValueSupplier implements Supplier {

    public final int kind;

    public final Object arg;

    public ValueSupplier(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        TransitionType leftToRight = TransitionType.LEFT_TO_RIGHT;
        TransitionType rightToLeft = TransitionType.RIGHT_TO_LEFT;
        OperationsCommand updateSwitch = OperationsCommand.SHOW_UPDATE_AVAILABLE_SWITCH;
        OperationsCommand setTexts = OperationsCommand.SET_TEXTS;
        // Never assigned, so every use passes a null list: kind 15's payment screen, and kind 28
        // when no merchant is set.
        List list = null;
        ActivityBaseController appScreen = null;
        // Serves as both 0 and false. In kind 1 a null company list counts as size flag, that is
        // 0, and kinds 25 and 28 read flag != 0 as false unless a case sets it.
        int flag = 0;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                {
                    AuthStep step = (AuthStep) arg;
                    PassengerAddCreditCardController flow = step.flow;
                    // The new screen is stored on the step before it is returned;
                    // AuthStep.onResume reads it from there.
                    return step.controller = new PhoneSignupController(flow);
                }
            case 1:
                {
                    PassengerAddCreditCardController flow = ((SetupStep) arg).flow;
                    boolean embedded = flow.embedded;
                    ComponentHolder context = flow.context;
                    SessionInfo account = flow.host.userSession.sessionInfo;
                    ArrowBackController screen = new ArrowBackController(context);
                    screen.transition = leftToRight;
                    screen.backHandler = new BackAction(3);
                    // Exit is allowed only when embedded and logout only when not, so exactly one
                    // of the two is offered.
                    screen.emitIntentWithData(CompaniesCommand.ALLOW_EXIT, embedded);
                    Boolean allowLogout = !embedded;
                    screen.emitIntentWithData(CompaniesCommand.ALLOW_LOGOUT, allowLogout);
                    if (account != null) {
                        ArrayList companies = account.companies;
                        // A null account, a null company list or an empty one all end in the
                        // no-companies notification. Example: three companies show the list and
                        // return early.
                        if ((companies != null ? companies.size() : flag) != 0) {
                            ArrayList shownCompanies = account.companies;
                            screen.emitIntentWithData(CompaniesCommand.SHOW_COMPANIES, shownCompanies);
                            return screen;
                        }
                    }
                    screen.emitIntent(CompaniesCommand.SHOW_NO_COMPANIES_NOTIFICATION);
                    return screen;
                }
            case 2:
                {
                    FirstSignInCompletedStep step = (FirstSignInCompletedStep) arg;
                    ComponentHolder context = step.flow.context;
                    AppUpdatePresenter screen = new AppUpdatePresenter(context, 1);
                    screen.backHandler = new BackAction(2);
                    // The screen starts in progress with the checking text and the update switch
                    // not shown. The step keeps it in progressDialog.
                    screen.emitIntentWithData(OperationsCommand.SHOW_PROGRESS, Boolean.TRUE);
                    String text = screen.orderContext.strings().checkingText();
                    screen.emitIntentWithData(setTexts, new OperationsTexts(1, text, null));
                    screen.emitIntentWithData(updateSwitch, Boolean.FALSE);
                    step.progressDialog = screen;
                    return screen;
                }
            case 3:
                {
                    InitializeAppStep step = (InitializeAppStep) arg;
                    Controller flow = step.flow;
                    // No message of the protocol carries the brand's contact links with this state:
                    // the screen gets an empty set and offers none.
                    ContactInfo links = new ContactInfo();
                    // ReturnHandler kind 1 receives what the presenter returns; the presenter is
                    // also kept on the step as secondaryController.
                    ReturnHandler handler = new ReturnHandler(step, 1);
                    ComponentHolder context = flow.context;
                    ContactLinksPresenter presenter = new ContactLinksPresenter(context, 1, links, handler);
                    step.secondaryController = presenter;
                    presenter.layoutDirection = TransitionType.DEFAULT_SYSTEM;
                    return presenter;
                }
            case 4:
                {
                    Controller flow = ((ProfileStep) arg).flow;
                    ComponentHolder context = flow.context;
                    SessionInfo account = flow.host.userSession.sessionInfo;
                    SecondaryLoginController screen = new SecondaryLoginController(context);
                    screen.transition = leftToRight;
                    screen.backHandler = new BackAction(4);
                    // The account must be non-null. Zero profiles throw; a single profile only
                    // logs at debug and continues.
                    int profileCount = account.getProfileCount();
                    if (profileCount == 0) {
                        throw new RuntimeException("Start SelectProfileController without profiles");
                    }
                    if (profileCount == 1) {
                        screen.log.debug("Start SelectProfileController with single profile");
                    }
                    List profiles;
                    // Sorting with OrderComparator kind 2 works on a copy, so account.profiles
                    // keeps its order. A null profile list gives an empty copy.
                    if (account.profiles != null) {
                        ArrayList source = account.profiles;
                        profiles = new ArrayList<>(source);
                    } else {
                        profiles = new ArrayList<>();
                    }
                    profiles.sort(new OrderComparator(2));
                    account.profilesEnabled.booleanValue();
                    screen.emitIntentWithData(ProfilesCommand.SHOW_PROFILES, profiles);
                    return screen;
                }
            case 5:
                {
                    PassengerAddCreditCardController flow = ((AuthStep) arg).flow;
                    ComponentHolder context = flow.context;
                    // The passenger's details as the server session last sent them.
                    ErrorDetails profile = flow.getServiceActor().configInfo;
                    // Unlike kind 0, the built presenter is not stored on the step.
                    return new UserInfoPresenter(context, profile, false, false, null, null, false);
                }
            case 6:
                return ((LabelProvider) arg).resources.strings().primaryLabel();
            case 7:
                {
                    // The lazy value is resolved first; its setting is then read and returned as a
                    // Boolean.
                    Boolean value = (Boolean) ((SettingSource) ((LazyValue) arg).getValue()).get();
                    return value;
                }
            case 8:
                {
                    FeatureFlags flags = (FeatureFlags) arg;
                    HashSet set = new HashSet<>();
                    // A feature is added only when its key has a value that parses as true, with
                    // case ignored. A missing key, or a value such as yes, leaves it out, while
                    // TRUE adds it.
                    for (Feature feature : Feature.values()) {
                        ConfigReader reader = (ConfigReader) flags.reader;
                        String key = feature.key;
                        String value = reader.source.values.getValue(key);
                        if (value != null ? Boolean.parseBoolean(value) : false) {
                            set.add(feature);
                        }
                    }
                    return set;
                }
            case 9:
                return ((StateSource) arg).snapshot();
            case 10:
                {
                    StopPoint stopPoint = (StopPoint) arg;
                    ActionType actionType = ActionType.SET_STOP_POINT;
                    return new ActionResult(actionType, stopPoint);
                }
            case 11:
                return ((PrePermissionRequest) arg).event;
            case 12:
                return ((HeaderProvider) arg).texts().headerLabel();
            case 13:
                {
                    app.payment2.MerchantGateways selection = (app.payment2.MerchantGateways) arg;
                    app.event.WalletAction type = app.event.WalletAction.SELECT_MERCHANT;
                    Address2 merchant = selection.merchantId;
                    return new SelectionResult(type, merchant);
                }
            case 14:
                {
                    app.message.Currency2 currency = (app.message.Currency2) arg;
                    app.event.WalletAction type = app.event.WalletAction.SELECT_CURRENCY;
                    return new SelectionResult(type, currency);
                }
            case 15:
                {
                    AppStateHandler handler = (AppStateHandler) arg;
                    MainPresenter mainPresenter = handler.mainPresenter;
                    ComponentHolder context = mainPresenter.context;
                    // Index 1 builds an AuthPresenter, 2 an OnboardingPresenter of kind 1, and 3 a
                    // payment screen with a null list. Index 0 only sets a right-to-left pending
                    // transition. Index 4 sets EXIT and updates the main presenter. Both 0 and 4
                    // leave appScreen null, and any other index is reported.
                    int index = StateIndexes.ordinalOf(handler.state);
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        handler.logger.report("Unhandled app state");
                                    } else {
                                        mainPresenter.pendingAction = AppAction.EXIT;
                                        mainPresenter.update();
                                    }
                                } else {
                                    ScreenHost host = handler.host;
                                    appScreen = new PaymentMethodsPresenter(context, list, true);
                                }
                            } else {
                                appScreen = new OnboardingPresenter(context, 1);
                            }
                        } else {
                            ScreenHost host = handler.host;
                            appScreen = new AuthPresenter(context, host);
                        }
                    } else {
                        handler.pendingTransition = rightToLeft;
                    }
                    // Assigned on every path, so states without a screen clear currentScreen and
                    // return null.
                    handler.currentScreen = appScreen;
                    return appScreen;
                }
            case 16:
                // Kinds 16 and 17 return the argument itself after a cast, which fails for any
                // other type.
                return (AccessToken) arg;
            case 17:
                return (AccessGrant) arg;
            case 18:
                {
                    ChildContainerController holder = (ChildContainerController) arg;
                    // The created child is stored on the holder and returned.
                    return holder.childController = holder.createChild();
                }
            case 19:
                return ((ReportProvider) arg).texts().reportLabel();
            case 20:
                return ((TitleProvider) arg).resources.strings().screenTitle();
            case 21:
                return ((CommandPayload) arg).value;
            case 22:
                return ((FooterProvider) arg).texts().footerLabel();
            case 23:
                return ((SectionProvider) arg).resources.strings().sectionTitle();
            case 24:
                // Example: 42L gives text ending AcknowledgeId=42, and a null argument gives
                // AcknowledgeId=null.
                return "Exception during handling AcknowledgeId=" + (Long) arg;
            case 25:
                {
                    String value = ((ConnectionSettings) arg).values.getValue("enable_single_connection_probe_on_saved_url");
                    Logger2 logger = Diagnostics.logger;
                    // True unless the setting reads false with case ignored. Null, TRUE or any
                    // other text give true; False gives false.
                    return value == null || "true".equalsIgnoreCase(value) || !"false".equalsIgnoreCase(value) ? true : flag != 0;
                }
            case 26:
                {
                    SessionBase session = (UserSession) arg;
                    // The dispatcher gets the session's listener list and logger, a scheduler
                    // taken from the default holder, and SessionCallback kind 1.
                    Clock scheduler = com.bumptech.glide.d_2.p(SchedulerHolder.defaultScheduler);
                    List listeners = session.listeners;
                    SessionCallback callback = new SessionCallback(session, 1);
                    Logger2 logger = session.logger;
                    return new ListenerDispatcher(listeners, scheduler, callback, logger);
                }
            case 27:
                return ((LabelProvider) arg).resources.strings().secondaryLabel();
            case 28:
                {
                    PassengerAddCreditCardController flow = ((OnboardingStep) arg).flow;
                    Address2 merchant = ((MerchantRequirement) ((ConfigEntry) flow.config.source).value).current().merchant;
                    // A current merchant gives a one-item list; otherwise the list is null.
                    PaymentMethodsPresenter presenter = new PaymentMethodsPresenter(flow.context, merchant != null ? Collections.singletonList(merchant) : list, true);
                    // current() is read a second time. OPTIONAL mode sets flag so skipping is
                    // allowed; any other mode keeps it false.
                    if (((MerchantRequirement) ((ConfigEntry) flow.config.source).value).current().mode == RequirementMode.OPTIONAL) {
                        flag = 1;
                    }
                    presenter.allowSkip = flag != 0;
                    // The allowSkip field and the ALLOW_SKIP intent carry the same value, so the
                    // field and the screen agree.
                    presenter.emitIntentWithData(MerchantCommand.ALLOW_SKIP, flag != 0);
                    presenter.pendingScreen = rightToLeft;
                    return presenter;
                }
            default:
                {
                    // Any kind without a case, negative or above 28, builds this demo screen with
                    // a single OK operation. The argument must be a SetupStep.
                    ComponentHolder context = ((SetupStep) arg).flow.context;
                    Controller screen = new AppUpdatePresenter(context, 0);
                    screen.backHandler = new BackAction(27);
                    String text = screen.orderContext.strings().demoText();
                    screen.emitIntentWithData(setTexts, new OperationsTexts(2, null, text));
                    screen.emitIntent(OperationsCommand.SHOW_DEMO_IMAGE);
                    screen.emitIntentWithData(updateSwitch, Boolean.FALSE);
                    List operations = Collections.singletonList(Operation.OK);
                    screen.emitIntentWithData(OperationsCommand.SHOW_OPERATIONS, operations);
                    return screen;
                }
        }
    }
}
