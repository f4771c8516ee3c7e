/*
 * Drives one of four screens, chosen by the constructor: an identity form with phone, document,
 * name and email fields (variant 0), a profile editor with avatar, contacts, referral code and
 * account dialogs (variant 1), a searchable phone-code list (variant 2), and an option chooser
 * with a terms checkbox and two mode keys (variant 3). createController builds the view object for
 * the variant and attaches its child presenters. actions turns those children's events into one
 * ActivityObservable of typed actions. handleEvent takes typed commands and pushes their payloads
 * back onto the same children. All three cast the inherited view field to the variant's view type,
 * so each must run on a presenter whose view was built for that same variant. The untyped data
 * field holds per-variant state that handleEvent and selectPersonType read and replace.
 */
package app.options;

import app.action.CombineFunction;

import alerts.Alerts;

import app.api.AlertKind;
import app.api.ProfileUpdateResult;

import action.ActionPayload;
import app.core.OrderRecord;

import app.buttons.DialogButton;

import app.callbacks.Binder;

import app.catalog.MessageCatalog;

import app.checkout2.EventFactory;

import app.choices.ChoiceAction;

import app.util3.ClockOffset;
import app.util3.MapEntry;

import app.config.FeatureConfig;

import app.consumers.ValueCallback;

import app.context.OrderContext;

import app.data2.AndroidPhoneCode;
import app.data2.EmptyDataSource;

import app.dialogs.DialogBuilder;
import app.dialogs.MessageDialog;
import app.dialogs.OptionsDialog;
import app.dialogs.SelectionDialog;

import app.trip.payment.CallbackDispatcher;

import x50.Disposable;

import app.enums.EnumIndex;

import app.event.ReferralAction;

import app.failures.ErrorCallback;

import app.fare2.RideUtils;

import app.focus.FocusMapper;

import app.defaults.EmptyAction;
import app.rx.RxSchedulers;

import app.holders.HolderData;

import lookup.StringResolver;

import app.images.Avatar;

import app.ui.model.ExitAction;
import app.ui.model.PayloadType;
import app.intents.SearchEvent;
import app.intents.SelectionCommand;

import app.login.LoginOption;

import app.controller.ImageSource;
import app.controller.ImageSourceListener;

import app.message.ContactType;
import app.api.DocumentType;

import app.messages.ErrorMessages;

import app.messaging.MessageMapper;

import observers.CallbackObserver;

import app.operation.EnvironmentMode;
import app.operation.OperationChooserHandler;

import app.reactive.operators.MappedOperator;

import app.payinfo.InfoPaymentEvent;

import phonecode.ItemListFragment;

import app.phone.CodeEvent;
import app.phone.ErrorEvent;
import app.phone.FormValidationError;
import app.phone.IdentityFormCommand;
import app.phone.InputErrorEvent;
import app.phone.LinkInfo;
import app.phone.MessageInfo;
import app.phone.OperationsCommand;
import app.phone.PageEvent;
import app.phone.PhoneCodeSearchAction;
import app.phone.PhoneCodesContainer;
import app.phone.ProfileCommand;
import app.phone.ServiceInfo2;

import app.profile.LoadingContent;
import app.profile.MessagesFragment;
import app.profile.ProfileFieldHandler;
import app.profile.ProfileMapper;

import app.prompts.InfoDialogs;

import app.remote.RemoteError;

import app.ride2.FieldExtractor;

import reactive.ActivityObservable;
import reactive.Clock;

import app.controller.ServiceController;
import icons.IconProvider;

import app.screens.ToolbarScreen;

import app.order4.SelectorFunction;

import app.settings.DisplaySettings;
import app.model.CustomerSettings;

import app.state.StateMapper;

import app.ui4.MultiStepHandler;

import strings.LocalizedStrings;

import app.streams.Stream2;

import app.tasks.FunctionAdapter;

import app.threeds2.BinaryFactoryFunction;

import app.tracking.EventMapper;

import app.transform.CallbackTransform;
import app.transform.SourceTransform;
import operators.Transform;

import app.session2.ButtonStyle;
import app.transition.DialogAction;

import app.ui.model.ProfileEvent;
import app.ui.model.ProfileField;
import app.ui.model.UserInfo;

import app.ui6.BindablePresenter;
import app.dns2.DialogPresenter;
import app.ui6.EditablePresenter;
import app.ui6.HeaderField;
import app.ui6.ImageSourcePresenter;
import app.ui6.ListPresenter;
import session.BaseSessionHost;
import app.trip.screen2.ScreenValueMapper;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.SortPresenter;
import app.ui6.TextFieldPresenter;


import app.dns2.DialogPresenter;
import widgets.OverlayPresenter;
import app.presenter.IconButtonPresenter;

import com.google.android.gms.internal.measurement.g5_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

/**
 * One class drives four different screens, and variant picks which one. Each constructor fixes the
 * variant: 0 for the OrderRecord constructor, 1 for the one taking a byte, 2 for the one
 * taking a HolderData, 3 for the one taking a StringResolver first. Every overridden method
 * switches on variant, and the default branch serves variant 3. The enum ordinals these branches
 * switch on come from declaration order, so reordering any of those enums reroutes events
 * silently.
 */
public final class FormPresenter extends ServiceController {
    // selects which of the four screens this presenter drives
    public final int variant;
    /**
     * Per-variant state with no fixed type. Variant 0 keeps the last DocumentType passed to
     * selectPersonType here, and it is null until then. Variant 1 reads it as a ClockOffset.
     * Variant 2 stores its HolderData here from the constructor. Variant 3 replaces it with a new
     * HashMap from option button to LoginOption each time a non-null option list arrives.
     */
    public Object data;
    /** The controller that drives this screen; it attaches itself before it hands the screen out. */
    public Object controller;

    /**
     * Stores the reference with no type check, because the field is Object; a later call replaces
     * the earlier value.
     */
    public void attach(Object controller) {
        this.controller = controller;
    }

    /**
     * Builds variant 0 from the context and clock carried by the dependencies record. Unlike the
     * other three constructors, it sets no icon resolver and does not call ensureModel, so no view
     * work happens here.
     */
    public FormPresenter(OrderRecord dependencies) {
        // Every overridden method switches on variant. Java 17 allows no statement before the super
        // call, so it is assigned right after it (the field is 0 until then, the base constructor
        // sees variant 0). The other constructors use view right after super.
        super(dependencies.context, dependencies.clock);
        variant = 0;
    }

    /**
     * Collects the view's child sources into one action stream. In each branch a Binder pairs a
     * child source with an action constant, and sometimes with a handler or mapper, and build()
     * returns the combined observable. Raw streams added with addStream are merged without the
     * binder's constant. Every branch casts view, so createController must already have built the
     * view for this variant.
     */
    @Override
    public final ActivityObservable actions() {
        switch (variant) {
            case 0: {
                Binder binder = new Binder(this, new EventMapper(12));
                OptionsFragment fragment = (OptionsFragment) view;
                binder.bindAction(fragment.navigator, ExitAction.EXIT);
                binder.bindAction(fragment.headerAdapter, ExitAction.SELECT_REGION);
                // Each of the four text fields gets an ActionRunner on this presenter with its own
                // index, 0 to 3, in the order phone, document, name and email. Each field's
                // thirdSubject is then bound on its own as that field's FOCUSED action through a
                // FocusMapper.
                binder.bindProperty(fragment.onConfirm, ExitAction.NATIONAL_NUMBER_CHANGED, new ActionRunner(this, 0));
                binder.bindStream(fragment.onConfirm.thirdSubject, ExitAction.NATIONAL_NUMBER_FOCUSED, new FocusMapper(23));
                // Document-type changes come from the options model's selectedItems and pass
                // through a dispatcher on this presenter first. Only after that does ResultMapper
                // turn them into DNI_TYPE_CHANGED. The list behind selectedItems is the one
                // selectPersonType puts into optionsModel.
                ActivityObservable documentTypeChanges = fragment.optionsModel.selectedItems.map(new CallbackDispatcher(this, 6));
                binder.bindStream(documentTypeChanges, ExitAction.DNI_TYPE_CHANGED, new ResultMapper(4));
                binder.bindProperty(fragment.onCancel, ExitAction.DNI_VALUE_CHANGED, new ActionRunner(this, 1));
                binder.bindStream(fragment.onCancel.thirdSubject, ExitAction.DNI_VALUE_FOCUSED, new FocusMapper(23));
                binder.bindProperty(fragment.onRetry, ExitAction.FULL_NAME_CHANGED, new ActionRunner(this, 2));
                binder.bindStream(fragment.onRetry.thirdSubject, ExitAction.FULL_NAME_FOCUSED, new FocusMapper(23));
                binder.bindProperty(fragment.onDismiss, ExitAction.EMAIL_CHANGED, new ActionRunner(this, 3));
                binder.bindStream(fragment.onDismiss.thirdSubject, ExitAction.EMAIL_FOCUSED, new FocusMapper(23));
                binder.bindAction(fragment.footerAdapter, ExitAction.CONTINUE);
                // The host overlay's results are merged in with no action constant, so anything
                // emitted there reaches the same subscriber as the field actions. That includes
                // the notice alert shown by handleEvent's ordinal 8.
                binder.addStream(fragment.host.results);
                return binder.build();
            }
            case 1: {
                Binder binder = new Binder(this, new CombineFunction(11));
                MessagesFragment fragment = (MessagesFragment) view;
                binder.bindAction(fragment.closeButton, PayloadType.EXIT);
                binder.bindAction(fragment.saveButton, PayloadType.SAVE);
                ListPresenter avatarImage = fragment.avatarImage;
                PayloadType editAvatar = PayloadType.EDIT_AVATAR;
                // The avatar image and the avatar button both use the one EDIT_AVATAR constant, so
                // a subscriber cannot tell which of the two was tapped.
                binder.bindAction(avatarImage, editAvatar);
                binder.bindAction(fragment.avatarButton, editAvatar);
                EditablePresenter nameInput = fragment.nameInput;
                binder.bindProperty(nameInput, PayloadType.NAME_CHANGED, new ProfileFieldHandler(this, 0));
                // Focus changes for the profile inputs skip the binder's mapper. Each input's
                // thirdSubject goes through a SourceTransform and then a Transform, each with its
                // own FunctionAdapter, and the result is added as a raw stream. The same two-step
                // pattern repeats for phone, email and emergency phone with different adapter
                // indices.
                ActivityObservable nameFocus = com.bumptech.glide.d_2.p(new SourceTransform(nameInput.thirdSubject, new FunctionAdapter(22), 5));
                binder.addStream(com.bumptech.glide.d_2.p(new Transform(nameFocus, new FunctionAdapter(23), 3)));
                binder.bindAction(fragment.regionButton, PayloadType.SELECT_REGION);
                EditablePresenter phoneNumberInput = fragment.phoneNumberInput;
                binder.bindProperty(phoneNumberInput, PayloadType.NATIONAL_NUMBER_CHANGED, new ProfileFieldHandler(this, 1));
                ActivityObservable phoneNumberFocus = com.bumptech.glide.d_2.p(new SourceTransform(phoneNumberInput.thirdSubject, new FunctionAdapter(24), 5));
                binder.addStream(com.bumptech.glide.d_2.p(new Transform(phoneNumberFocus, new FunctionAdapter(25), 3)));
                EditablePresenter emailInput = fragment.emailInput;
                binder.bindProperty(emailInput, PayloadType.EMAIL_CHANGED, new ProfileFieldHandler(this, 2));
                ActivityObservable emailFocus = com.bumptech.glide.d_2.p(new SourceTransform(emailInput.thirdSubject, new FunctionAdapter(26), 5));
                binder.addStream(com.bumptech.glide.d_2.p(new Transform(emailFocus, new FunctionAdapter(27), 3)));
                binder.bindAction(fragment.emergencyRegionButton, PayloadType.SELECT_EMERGENCY_REGION);
                EditablePresenter emergencyPhoneInput = fragment.emergencyPhoneInput;
                binder.bindProperty(emergencyPhoneInput, PayloadType.EMERGENCY_NATIONAL_NUMBER_CHANGED, new ProfileFieldHandler(this, 3));
                ActivityObservable emergencyPhoneFocus = com.bumptech.glide.d_2.p(new SourceTransform(emergencyPhoneInput.thirdSubject, new FunctionAdapter(28), 5));
                binder.addStream(com.bumptech.glide.d_2.p(new Transform(emergencyPhoneFocus, new FunctionAdapter(21), 3)));

                binder.bindAction(fragment.deleteAccountButton, PayloadType.DELETE_ACCOUNT);
                binder.bindAction(fragment.logoutButton, PayloadType.LOGOUT_REQUESTED);

                // Whatever the image picker's subject emits is bound as SET_IMAGE through
                // ProfileMapper. It is the same picker whose pending source handleEvent's ordinal
                // 26 fills or clears.
                binder.bindStream(fragment.imagePicker.subject, PayloadType.SET_IMAGE, new ProfileMapper(5));

                binder.addStream(fragment.dialogs.resultSubject);

                // The referral code input is bound on a second Binder with its own mapper and a
                // ReferralAction constant. Its stream is then merged with the profile stream, so
                // referral changes are not mapped the way the other fields are.
                ActivityObservable profileActions = binder.build();
                Binder referralBinder = new Binder(this, new EventMapper(14));
                referralBinder.bindProperty(fragment.referralCodeInput, ReferralAction.REFERRAL_CODE_CHANGED, new ProfileFieldHandler(this, 4));
                return ActivityObservable.merge(profileActions, referralBinder.build());
            }
            case 2: {
                // The search screen has three sources: the navigator's exit, the filter's text as
                // SEARCH_TEXT_CHANGED, and code-list selections mapped by a FieldExtractor into
                // PHONE_CODE_SELECTED.
                Binder binder = new Binder(this, new EventMapper(20));
                ItemListFragment fragment = (ItemListFragment) view;
                binder.bindAction(fragment.navigator, SearchEvent.EXIT);
                binder.bindText(fragment.filter, SearchEvent.SEARCH_TEXT_CHANGED);
                binder.bindStream(fragment.codeList.selections, SearchEvent.PHONE_CODE_SELECTED, new FieldExtractor(20));
                return binder.build();
            }
            default: {
                // In the chooser, only the exit key uses bindAction. Terms-checkbox clicks go
                // through a CallbackTransform with OperationChooserHandler index 0 and the
                // RxSchedulers empty consumer and action, then through StateMapper. The demo and
                // production keys each go through their own handler, index 1 and index 2. All
                // three are added as raw streams.
                Binder binder = new Binder(this, new BinaryFactoryFunction(1));
                FormPresenterBindings screen = (FormPresenterBindings) view;
                binder.bindAction(screen.cardOperation, SelectionCommand.EXIT);
                Stream2 termsClicks = screen.termsCheckbox.clicks;
                OperationChooserHandler termsHandler = new OperationChooserHandler(this, 0);
                ValueCallback emptyConsumer = RxSchedulers.emptyConsumer;
                EmptyAction emptyAction = RxSchedulers.emptyAction;
                ActivityObservable termsChanges = com.bumptech.glide.d_2.p(new CallbackTransform(termsClicks, termsHandler, emptyConsumer, emptyAction));
                binder.addStream(com.bumptech.glide.d_2.p(new Transform(termsChanges, new StateMapper(25), 3)));
                binder.addStream(com.bumptech.glide.d_2.p(new Transform(screen.demoModeKey.callbacks, new OperationChooserHandler(this, 1), 3)));
                binder.addStream(com.bumptech.glide.d_2.p(new Transform(screen.prodModeKey.callbacks, new OperationChooserHandler(this, 2), 3)));
                return binder.build();
            }
        }
    }

    /**
     * Returns a fresh view object for the variant and attaches child presenters to it, each with
     * its own mapper instance. actions and handleEvent later read these children through casts of
     * view, so renaming or dropping one here breaks them at run time rather than at compile time.
     */
    @Override
    public final BaseSessionHost createController() {
        switch (variant) {
            case 0: {
                OptionsFragment fragment = new OptionsFragment(this);
                fragment.headerView = new SimpleTextPresenter(fragment, new ScreenValueMapper(24));
                fragment.headerAdapter = new SimplePresenter(fragment, new ScreenValueMapper(25));
                fragment.optionsPresenter = new SelectPresenter(fragment, new ScreenValueMapper(26));
                fragment.onConfirm = fragment.createEditable(new ScreenValueMapper(27));
                fragment.footerAdapter = new SimplePresenter(fragment, new ScreenValueMapper(28));
                fragment.selectionHandler = new SimpleTextPresenter(fragment, new ScreenValueMapper(29));
                // The options model is a HeaderField, and its selection handler gets a
                // GenericDispatcher binder before any items exist. selectPersonType later fills it
                // with the two document options, and actions reads its selectedItems.
                fragment.optionsModel = new HeaderField(fragment, new ResultMapper(0));
                fragment.optionsModel.selectionHandler.binder = new app.map.GenericDispatcher(24);
                // The document, name and email inputs are onCancel, onRetry and onDismiss, in that
                // order. actions binds them to DNI_VALUE, FULL_NAME and EMAIL, and handleEvent
                // writes to them under ordinals 3, 4 and 5.
                fragment.onCancel = fragment.createEditable(new ResultMapper(1));
                fragment.onRetry = fragment.createEditable(new ResultMapper(2));
                fragment.onDismiss = fragment.createEditable(new ResultMapper(3));
                return fragment;
            }
            case 1: {
                MessagesFragment fragment = new MessagesFragment(this);
                // The chained assignments keep local handles to the referral input and label, so
                // both can be disabled at the end of this branch. The input is enabled again only
                // when handleEvent receives user info that allows editing.
                EditablePresenter referralCodeInput = fragment.referralCodeInput = fragment.createEditable(new MessageMapper(17));
                SimpleTextPresenter referralLabel = fragment.referralLabel = new SimpleTextPresenter(fragment, new ProfileMapper(4));
                fragment.avatarImage = new ListPresenter(fragment, new MessageMapper(18));
                fragment.avatarButton = new SimplePresenter(fragment, new MessageMapper(19));
                fragment.pendingChangesLabel = new SimpleTextPresenter(fragment, new MessageMapper(20));
                fragment.regionButton = new SimplePresenter(fragment, new MessageMapper(21));
                fragment.regionFlag = new SelectPresenter(fragment, new MessageMapper(22));
                fragment.phoneNumberInput = fragment.createEditable(new MessageMapper(23));
                fragment.nameInput = fragment.createEditable(new MessageMapper(24));
                fragment.emailInput = fragment.createEditable(new MessageMapper(25));
                fragment.emergencyRegionButton = new SimplePresenter(fragment, new MessageMapper(26));
                fragment.emergencyRegionFlag = new SelectPresenter(fragment, new MessageMapper(27));
                fragment.emergencyPhoneInput = fragment.createEditable(new MessageMapper(28));
                fragment.emergencyContactSection = new BindablePresenter(fragment, new MessageMapper(29));
                fragment.deleteAccountButton = new SimplePresenter(fragment, new ProfileMapper(0));
                // created but not kept in a field
                new SimplePresenter(fragment, new ProfileMapper(1));
                fragment.logoutButton = new SimplePresenter(fragment, new ProfileMapper(2));
                // The image picker is an ImageSourcePresenter. handleEvent's ordinal 26 uses its
                // currentSource and imageSource fields to hand over, or park, a chosen image
                // source.
                fragment.imagePicker = new ImageSourcePresenter(fragment, new app.ui.taxi.ScreenStateMapper(3));
                referralLabel.setEnabled(false);
                referralCodeInput.setEnabled(false);
                return fragment;
            }
            case 2: {
                ItemListFragment fragment = new ItemListFragment(this);
                // The filter takes a validation pattern as its third argument. Its lookahead
                // limits the whole text to 32 characters. The rest accepts either an optional plus
                // sign followed by up to three digits, or letters separated by single spaces and
                // certain punctuation. For example, "+55" and "Brazil" match, while a run of four
                // digits does not.
                fragment.filter = new EditablePresenter(fragment, new FieldExtractor(18), "^(?=.{0,32}$)(\\+?\\d{0,3}|[\\p{L}]++(((?<![ '(])[ ])?((?<![ \\.'\\-()&])[\\.')])?((?<![\\.'\\-()&])([\\-(&]))?[\\p{L}]*+)*)$");
                // The item mapper and the item sorter of the code list are not set here. The
                // variant 2 constructor sets them after ensureModel.
                fragment.codeList = new SortPresenter(fragment, new FieldExtractor(19));
                return fragment;
            }
            default: {
                FormPresenterBindings screen = new FormPresenterBindings(this);
                screen.cardOperation = new SimplePresenter(screen, new SelectorFunction(7));
                screen.titleLabel = new SimpleTextPresenter(screen, new SelectorFunction(8));
                screen.subtitleLabel = new SimpleTextPresenter(screen, new SelectorFunction(9));
                screen.messageLabel = new SimpleTextPresenter(screen, new SelectorFunction(10));
                screen.environmentBadge = new TextFieldPresenter(screen, new SelectorFunction(11));
                screen.progressIndicator = new BindablePresenter(screen, new SelectorFunction(12));
                // The terms checkbox starts with FALSE here. The variant 3 constructor later sets
                // TRUE on the view that ensureModel leaves, so a chooser built through that
                // constructor shows it checked.
                TextFieldPresenter termsCheckbox = new TextFieldPresenter(screen, new SelectorFunction(13));
                termsCheckbox.setItems(Boolean.FALSE);
                screen.termsCheckbox = termsCheckbox;
                screen.termsLabel = new SimpleTextPresenter(screen, new SelectorFunction(14));
                screen.demoModeKey = new SimplePresenter(screen, new SelectorFunction(15));
                screen.prodModeKey = new SimplePresenter(screen, new SelectorFunction(16));
                return screen;
            }
        }
    }

    /**
     * Applies one command to the current view. The command type's ordinal picks the branch, so the
     * payload's type depends on position. In variant 0, for example, ordinals 1, 3, 4 and 5 carry
     * a String while ordinal 7 carries a Boolean. A payload of the wrong type fails at its cast
     * with a ClassCastException. An ordinal with no case is silently ignored.
     */
    @Override
    public final void handleEvent(ActionPayload message) {
        switch (variant) {
            case 0: {
                // The message must be an ErrorEvent, whose type is an IdentityFormCommand. Any
                // other message class fails at this cast before the switch runs.
                ActionPayload event = (ErrorEvent) message;
                Enum type = event.type;
                Object payload = event.payload;
                int ordinal = ((IdentityFormCommand) type).ordinal();
                BaseSessionHost screen = (BaseSessionHost) view;
                switch (ordinal) {
                    case 0: {
                        // A null phone code clears both the flag in optionsPresenter and the
                        // international prefix in headerAdapter. It does not leave the previous
                        // region shown.
                        AndroidPhoneCode phoneCode = (AndroidPhoneCode) payload;
                        OptionsFragment fragment = (OptionsFragment) screen;
                        fragment.optionsPresenter.setItems(phoneCode != null ? phoneCode.getFlag() : null);
                        fragment.headerAdapter.setItems(phoneCode != null ? phoneCode.getInternationalPrefix() : null);
                        break;
                    }
                    case 1:
                        ((OptionsFragment) screen).onConfirm.setText((String) payload);
                        break;
                    case 2:
                        // Redrawing the two document options is left to selectPersonType. It does
                        // nothing when the type equals the one already stored in data.
                        selectPersonType((DocumentType) payload);
                        break;
                    case 3:
                        ((OptionsFragment) screen).onCancel.setText((String) payload);
                        break;
                    case 4:
                        ((OptionsFragment) screen).onRetry.setText((String) payload);
                        break;
                    case 5:
                        ((OptionsFragment) screen).onDismiss.setText((String) payload);
                        break;
                    case 6:
                        // Maps each validation error onto one field. Ordinal 0 marks the phone as
                        // invalid and 1 marks it as required. Ordinal 2 marks the document as
                        // invalid and 3 as required. Ordinal 4 marks the name as required. Ordinal
                        // 5 marks the email as invalid and 6 as required. The required cases all
                        // go through RideUtils.showRequiredError.
                        switch (((FormValidationError) payload).ordinal()) {
                            case 0:
                                ((OptionsFragment) screen).onConfirm.updateState(context.strings().invalidPhoneNumberText());
                                break;
                            case 1:
                                RideUtils.showRequiredError(context, ((OptionsFragment) screen).onConfirm);
                                break;
                            case 2:
                                ((OptionsFragment) screen).onCancel.updateState(texts().invalidDocumentText());
                                break;
                            case 3:
                                RideUtils.showRequiredError(context, ((OptionsFragment) screen).onCancel);
                                break;
                            case 4:
                                RideUtils.showRequiredError(context, ((OptionsFragment) screen).onRetry);
                                break;
                            case 5:
                                ((OptionsFragment) screen).onDismiss.updateState(context.strings().invalidEmailText());
                                break;
                            case 6:
                                RideUtils.showRequiredError(context, ((OptionsFragment) screen).onDismiss);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 7:
                        // True shows the loading overlay with LoadingContent index 2, and false
                        // hides it. A null payload fails when the Boolean is unboxed.
                        if ((Boolean) payload) {
                            OverlayPresenter loading = ((OptionsFragment) screen).loading;
                            LocalizedStrings strings = context.strings();
                            loading.show(new LoadingContent(strings, 2), null);
                            break;
                        }
                        ((OptionsFragment) screen).loading.hide();
                        break;
                    case 8: {
                        OverlayPresenter dialogs = ((OptionsFragment) screen).host;
                        // The notice alert has no title and one primary OK button built with
                        // EventFactory 8. It is shown on the host overlay whose results actions
                        // merges back in.
                        DialogButton okButton = new DialogButton(new EventFactory(8), new DialogAction(context.strings().okText(), ButtonStyle.PRIMARY));
                        Alerts.show(null, texts().documentNoticeText(), okButton, dialogs);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 1: {
                ActionPayload event = message;
                Enum type = event.type;
                Object payload = event.payload;
                BaseSessionHost screen = (BaseSessionHost) view;
                ButtonStyle primary = ButtonStyle.PRIMARY;
                Object noValue = null;
                // CUSTOM commands wrap a ProfileEvent. The ProfileField ordinal of that inner
                // event picks the branch, and its payload is the value used. Every other
                // ProfileCommand is dispatched on its own ordinal in the else branch.
                if (type == ProfileCommand.CUSTOM) {
                    ActionPayload profileEvent = (ProfileEvent) payload;
                    Enum field = profileEvent.type;
                    Object value = profileEvent.payload;
                    switch (((ProfileField) field).ordinal()) {
                        case 0: {
                            UserInfo userInfo = (UserInfo) value;
                            MessagesFragment fragment = (MessagesFragment) screen;
                            // The referral code field starts disabled in createController. It only
                            // becomes editable here, when the user info says it is editable.
                            fragment.referralCodeInput.setText(userInfo.code);
                            fragment.referralCodeInput.setEnabled(userInfo.editable);
                            break;
                        }
                        case 1: {
                            InfoPaymentEvent paymentInfo = (InfoPaymentEvent) value;
                            DialogPresenter dialogs = ((MessagesFragment) screen).dialogs;
                            MessageCatalog catalog = context.messages(null);
                            LocalizedStrings strings = context.strings();
                            DisplaySettings displaySettings = context.displaySettings();
                            CustomerSettings regionSettings = context.regionSettings();
                            Object config = context.settings;
                            EventFactory closeEvent = new EventFactory(11);
                            // data must hold a ClockOffset for this branch, and its offset goes to
                            // InfoDialogs.build along with the message catalog, strings, display
                            // and region settings, raw config, icon resolver and a close event
                            // built with EventFactory 11.
                            long offset = ((ClockOffset) data).offset;
                            dialogs.show(InfoDialogs.build(paymentInfo, catalog, strings, displaySettings, regionSettings, config, resolver, closeEvent, offset));
                            break;
                        }
                        case 2: {
                            String code = (String) value;
                            DialogPresenter dialogs = ((MessagesFragment) screen).dialogs;
                            DialogButton okButton = new DialogButton(new EventFactory(9), new DialogAction(context.strings().okText(), primary));
                            // The payload is a code. The message catalog from
                            // context.messages(null) turns it into the alert text, and the alert
                            // has no title and an OK button built with EventFactory 9.
                            Alerts.show(null, context.messages(null).messageFor(code), okButton, dialogs);
                            break;
                        }
                        case 3: {
                            DialogPresenter dialogs = ((MessagesFragment) screen).dialogs;
                            ArrayList list = new ArrayList<>();
                            // The dismiss button has an empty label but shares EventFactory 21
                            // with the cancel button. Closing the dialog therefore produces the
                            // same event as tapping cancel. Proceed is the only button with
                            // EventFactory 10 and the secondary style.
                            DialogButton dismissButton = new DialogButton(new EventFactory(21), new DialogAction("", primary));
                            EmptyDataSource icon = resolver.resolve("DIALOG_ATTENTION");
                            String title = texts().attentionTitle();
                            String text = texts().attentionMessage();
                            list.add(new DialogButton(new EventFactory(10), new DialogAction(context.strings().proceedText(), ButtonStyle.SECONDARY)));
                            list.add(new DialogButton(new EventFactory(21), new DialogAction(context.strings().cancelText(), primary)));
                            if (list.size() == 0) {
                                throw new RuntimeException("SelectionDialog should have at least one action to select");
                            }
                            dialogs.startChange(new SelectionDialog(icon, title, text, null, list, dismissButton));
                            break;
                        }
                        case 4: {
                            AlertKind kind = (AlertKind) value;
                            DialogPresenter dialogs = ((MessagesFragment) screen).dialogs;
                            DialogButton okButton = new DialogButton(new EventFactory(21), new DialogAction(context.strings().okText(), primary));
                            String title = context.strings().noticeTitle();
                            LocalizedStrings strings = context.strings();
                            String text;
                            // Picks the notice text. A null kind and any ordinal other than 0 or 1
                            // both give defaultNoticeText. Ordinal 0 gives primaryNoticeText from
                            // context.strings(), and ordinal 1 gives alternateNoticeText from
                            // texts().
                            if (kind == null) {
                                text = strings.defaultNoticeText();
                            } else {
                                int kindOrdinal = kind.ordinal();
                                text = kindOrdinal != 0 ? kindOrdinal != 1 ? context.strings().defaultNoticeText() : texts().alternateNoticeText() : context.strings().primaryNoticeText();
                            }
                            Alerts.show(title, text, okButton, dialogs);
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    switch (((ProfileCommand) type).ordinal()) {
                        case 0: {
                            BindablePresenter closeButton = ((MessagesFragment) screen).closeButton;
                            closeButton.titleProperty.update((Boolean) payload);
                            break;
                        }
                        case 1: {
                            ToolbarScreen toolbarScreen = (MessagesFragment) screen;
                            IconButtonPresenter closeButton = toolbarScreen.closeButton;
                            Boolean closing = (Boolean) payload;
                            // The Boolean picks the icon and the accessibility text together. True
                            // gives the CROSS icon with the close description, and false gives
                            // ARROW_LEFT with the back description, so the two cannot disagree.
                            closeButton.setValue(resolver.resolve(closing.booleanValue() ? "CROSS" : "ARROW_LEFT"));
                            toolbarScreen.closeButton.setContentDescription(closing.booleanValue() ? context.strings().closeDescription() : context.strings().backDescription());
                            break;
                        }
                        case 2: {
                            MessagesFragment fragment = (MessagesFragment) screen;
                            BindablePresenter referralLabel = fragment.referralLabel;
                            referralLabel.titleProperty.update((Boolean) payload);
                            fragment.referralLabel.setItems(context.strings().referralLabelText());
                            break;
                        }
                        case 3: {
                            UserInfoData profile = (UserInfoData) payload;
                            MessagesFragment fragment = (MessagesFragment) screen;
                            EditablePresenter nameInput = fragment.nameInput;
                            SimplePresenter avatarButton = fragment.avatarButton;
                            EditablePresenter emailInput = fragment.emailInput;
                            String name = profile.name;
                            // Writing the name and email also clears their error states, set by
                            // ordinals 5, 20 and 22. The avatar button reads "add photo" when the
                            // avatar is null and "change photo" otherwise. The avatar image gets
                            // the value even when it is null.
                            lifecycle.Clearable avatar = profile.avatar;
                            nameInput.setText(name);
                            fragment.nameInput.updateState(null);
                            emailInput.setText(profile.email);
                            emailInput.updateState(null);
                            fragment.avatarImage.setValue(avatar);
                            if (avatar == null) {
                                avatarButton.setValue(context.strings().addPhotoText());
                                break;
                            }
                            avatarButton.setValue(context.strings().changePhotoText());
                            break;
                        }
                        case 4: {
                            Boolean shown = (Boolean) payload;
                            boolean booleanValue = shown;
                            MessagesFragment fragment = (MessagesFragment) screen;
                            fragment.pendingChangesLabel.titleProperty.update(shown);
                            // When the flag is false, the label's text is set to null rather than
                            // kept.
                            fragment.pendingChangesLabel.setItems(booleanValue ? context.strings().pendingChangesText() : noValue);
                            break;
                        }
                        case 5: {
                            ServiceInfo2 failure = (ServiceInfo2) payload;
                            ProfileUpdateResult errorCode = failure.errorCode;
                            ContactType contactType = failure.contactType;
                            // Routes the update failure by ProfileUpdateResult ordinal. Ordinals
                            // 1, 3 and 12 put the described error on the phone input. Ordinals 4,
                            // 5 and 13 put it on the email input, and 18 on the name input. The
                            // listed dialog ordinals show it in a message dialog with an accept
                            // button. Ordinal 0, and any ordinal not listed, changes nothing.
                            switch (errorCode.ordinal()) {
                                case 1:
                                case 3:
                                case 12:
                                    ((MessagesFragment) screen).phoneNumberInput.updateState(ErrorMessages.describe(context.strings(), errorCode, contactType));
                                    break;
                                case 2:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 19:
                                case 20:
                                case 21: {
                                    DialogButton acceptButton = new DialogButton(new EventFactory(21), new DialogAction(context.strings().acceptText(), primary));
                                    String text = ErrorMessages.describe(context.strings(), errorCode, contactType);
                                    MessageDialog dialog = new MessageDialog(null, text, acceptButton);
                                    ((MessagesFragment) screen).dialogs.startChange(dialog);
                                    break;
                                }
                                case 4:
                                case 5:
                                case 13:
                                    ((MessagesFragment) screen).emailInput.updateState(ErrorMessages.describe(context.strings(), errorCode, contactType));
                                    break;
                                case 18:
                                    ((MessagesFragment) screen).nameInput.updateState(ErrorMessages.describe(context.strings(), errorCode, contactType));
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                        case 6: {
                            LocalizedStrings strings = context.strings();
                            DialogPresenter dialogs = ((MessagesFragment) screen).dialogs;
                            // The confirmation dialog sets cancel before title, message and
                            // confirm. Confirm carries ChoiceAction 3, and cancel uses the shared
                            // EventFactory 21.
                            DialogBuilder builder = new DialogBuilder(4);
                            builder.setCancel(new EventFactory(21), strings.cancelText());
                            builder.title = strings.confirmationTitle();
                            builder.message = strings.confirmationMessage();
                            builder.setConfirm(new ChoiceAction(3), strings.confirmText());
                            dialogs.startChange(builder.build());
                            break;
                        }
                        case 7: {
                            LocalizedStrings strings = context.strings();
                            DialogButton acceptButton = new DialogButton(new EventFactory(21), new DialogAction(context.strings().acceptText(), primary));
                            String title = strings.errorTitle();
                            String text = strings.errorMessage();
                            MessageDialog dialog = new MessageDialog(title, text, acceptButton);
                            ((MessagesFragment) screen).dialogs.startChange(dialog);
                            break;
                        }
                        case 8: {
                            BindablePresenter emailInput = ((MessagesFragment) screen).emailInput;
                            emailInput.enabledProperty.update((Boolean) payload);
                            break;
                        }
                        case 9: {
                            Boolean enabled = (Boolean) payload;
                            MessagesFragment fragment = (MessagesFragment) screen;
                            // One flag enables or disables the phone input and its region button
                            // together, so the prefix cannot change while the number is locked.
                            fragment.phoneNumberInput.enabledProperty.update(enabled);
                            fragment.regionButton.enabledProperty.update(enabled);
                            break;
                        }
                        case 10: {
                            BindablePresenter emailInput = ((MessagesFragment) screen).emailInput;
                            emailInput.titleProperty.update((Boolean) payload);
                            break;
                        }
                        case 11:
                            ((MessagesFragment) screen).emailInput.requestFocus();
                            break;
                        case 12: {
                            AndroidPhoneCode phoneCode = (AndroidPhoneCode) payload;
                            MessagesFragment fragment = (MessagesFragment) screen;
                            // The region button shows the international prefix and the region flag
                            // shows the flag. A null phone code clears both. Ordinal 16 does the
                            // same for the emergency pair.
                            fragment.regionButton.setItems(phoneCode != null ? phoneCode.getInternationalPrefix() : null);
                            fragment.regionFlag.setItems(phoneCode != null ? phoneCode.getFlag() : noValue);
                            break;
                        }
                        case 13: {
                            MessagesFragment fragment = (MessagesFragment) screen;
                            fragment.phoneNumberInput.setText((String) payload);
                            // Setting the number also clears any error state left by ordinal 5 or
                            // 21. Ordinal 17 does the same for the emergency number.
                            fragment.phoneNumberInput.updateState(null);
                            break;
                        }
                        case 14:
                            ((MessagesFragment) screen).phoneNumberInput.setPrefix((String) payload);
                            break;
                        case 15: {
                            Boolean shown = (Boolean) payload;
                            MessagesFragment fragment = (MessagesFragment) screen;
                            fragment.regionButton.titleProperty.update(shown);
                            fragment.phoneNumberInput.titleProperty.update(shown);
                            break;
                        }
                        case 16: {
                            AndroidPhoneCode phoneCode = (AndroidPhoneCode) payload;
                            MessagesFragment fragment = (MessagesFragment) screen;
                            fragment.emergencyRegionButton.setItems(phoneCode != null ? phoneCode.getInternationalPrefix() : null);
                            fragment.emergencyRegionFlag.setItems(phoneCode != null ? phoneCode.getFlag() : noValue);
                            break;
                        }
                        case 17: {
                            MessagesFragment fragment = (MessagesFragment) screen;
                            fragment.emergencyPhoneInput.setText((String) payload);
                            fragment.emergencyPhoneInput.updateState(null);
                            break;
                        }
                        case 18:
                            ((MessagesFragment) screen).emergencyPhoneInput.setPrefix((String) payload);
                            break;
                        case 19: {
                            Boolean shown = (Boolean) payload;
                            MessagesFragment fragment = (MessagesFragment) screen;
                            fragment.emergencyRegionButton.titleProperty.update(shown);
                            fragment.emergencyPhoneInput.titleProperty.update(shown);
                            fragment.emergencyContactSection.titleProperty.update(shown);
                            break;
                        }
                        // Ordinals 20 to 23 put the invalid-value message on the name, phone,
                        // email and emergency phone inputs, in that order. Each stays until a
                        // later command writes the field and clears its state.
                        case 20:
                            ((MessagesFragment) screen).nameInput.updateState(context.strings().invalidNameText());
                            break;
                        case 21:
                            ((MessagesFragment) screen).phoneNumberInput.updateState(context.strings().invalidPhoneNumberText());
                            break;
                        case 22:
                            ((MessagesFragment) screen).emailInput.updateState(context.strings().invalidEmailText());
                            break;
                        case 23:
                            ((MessagesFragment) screen).emergencyPhoneInput.updateState(context.strings().invalidPhoneNumberText());
                            break;
                        case 24: {
                            LocalizedStrings strings = context.strings();
                            DialogBuilder builder = new DialogBuilder(4);
                            builder.title = strings.finalConfirmationTitle();
                            builder.message = strings.finalConfirmationMessage();
                            // This confirm dialog uses ChoiceAction 4 where the earlier
                            // confirmation used 3, so a subscriber can tell which of the two was
                            // accepted.
                            builder.setConfirm(new ChoiceAction(4), strings.finalConfirmText());
                            builder.setCancel(new EventFactory(21), strings.dismissText());
                            OptionsDialog dialog = builder.build();
                            ((MessagesFragment) screen).dialogs.startChange(dialog);
                            break;
                        }
                        case 25: {
                            // With an image, the options are replace (ChoiceAction 5), choose (6)
                            // and remove (7). Without one, the options are take (5) and choose
                            // (6). For example, true gives three options and false gives two. A
                            // null payload fails when unboxed.
                            boolean hasImage = (Boolean) payload;
                            LocalizedStrings strings = context.strings();
                            DialogBuilder builder = new DialogBuilder(4);
                            builder.addOption(new ChoiceAction(5), hasImage ? strings.replacePhotoText() : strings.takePhotoText());
                            builder.addOption(new ChoiceAction(6), strings.choosePhotoText());
                            builder.setCancel(new EventFactory(21), strings.cancelText());
                            if (hasImage) {
                                builder.addOption(new ChoiceAction(7), strings.removePhotoText());
                            }
                            ((MessagesFragment) screen).dialogs.startChange(builder.build());
                            break;
                        }
                        case 26: {
                            ImageSourcePresenter imagePicker = ((MessagesFragment) screen).imagePicker;
                            ImageSource source = (ImageSource) payload;
                            ImageSourceListener listener = imagePicker.currentSource;
                            // If a listener is waiting, the source goes straight to it and any
                            // parked source is cleared. Otherwise the source is parked in
                            // imageSource until a listener appears.
                            if (listener != null) {
                                listener.onSourceSelected(source);
                                imagePicker.imageSource = null;
                                break;
                            }
                            imagePicker.imageSource = source;
                            break;
                        }
                        case 27: {
                            ImageSource source = (ImageSource) payload;
                            LocalizedStrings strings = context.strings();
                            // Ordinal 0 selects the default permission text, and any other source
                            // selects the other text. The confirm button carries ChoiceAction 2
                            // and uses the common open-settings label.
                            String text = source.ordinal() != 0 ? strings.otherSourcePermissionText() : strings.defaultSourcePermissionText();
                            DialogBuilder builder = new DialogBuilder(4);
                            builder.title = strings.permissionTitle();
                            builder.message = text;
                            builder.setConfirm(new ChoiceAction(2), context.commonTexts().openSettingsText());
                            builder.setCancel(new EventFactory(21), strings.cancelText());
                            OptionsDialog dialog = builder.build();
                            ((MessagesFragment) screen).dialogs.startChange(dialog);
                            break;
                        }
                        case 28: {
                            RemoteError error = (RemoteError) payload;
                            LocalizedStrings strings = context.strings();
                            DialogPresenter dialogs = ((MessagesFragment) screen).dialogs;
                            DialogButton okButton = new DialogButton(new EventFactory(21), new DialogAction(strings.okText(), primary));
                            // The alert's first two arguments, its title and text, are both
                            // computed by g5_2 from the error, the strings and the common texts.
                            Alerts.show(g5_2.g(error, strings, context.commonTexts()), g5_2.f(error, strings, context.commonTexts()), okButton, dialogs);
                            break;
                        }
                        case 29:
                            ((MessagesFragment) screen).deleteAccountButton.titleProperty.update((Boolean) payload);
                            break;
                        case 30:
                            // This is the same loading pattern as variant 0's ordinal 7, but with
                            // LoadingContent index 0.
                            if ((Boolean) payload) {
                                OverlayPresenter loading = ((MessagesFragment) screen).loading;
                                LocalizedStrings strings = context.strings();
                                loading.show(new LoadingContent(strings, 0), null);
                                break;
                            }
                            ((MessagesFragment) screen).loading.hide();
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            case 2: {
                // For the search screen, handleEvent only forwards input into the HolderData
                // subjects. It updates no view, and the subscription made in the constructor
                // renders the results.
                ActionPayload event = (InputErrorEvent) message;
                HolderData holder = (HolderData) data;
                Object payload = event.payload;
                switch (((PhoneCodeSearchAction) event.type).ordinal()) {
                    case 0: {
                        // The payload is an Optional holding the search box's text. An empty
                        // Optional becomes null here and then Optional.ofNullable gives
                        // Optional.empty(), so clearing the box still emits an empty search
                        // downstream. A non-empty text passes through two FieldExtractor mappings.
                        String query = (String) ((Optional) payload).orElse(null); // the search box's text, as an Optional
                        holder.searchSubject.onNext(Optional.ofNullable(query).map(new FieldExtractor(23)).map(new FieldExtractor(24)));
                        break;
                    }
                    case 1: {
                        PhoneCodesContainer container = (PhoneCodesContainer) payload;
                        List codes = container.phoneCodes;
                        String query = container.selectedPhoneCode;
                        // The codes list and the selected phone code are paired in a MapEntry and
                        // pushed to codesSubject. That is the subject the variant 2 constructor
                        // combines with the search text.
                        holder.codesSubject.onNext(new MapEntry(codes, query));
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                ActionPayload event = (CodeEvent) message;
                Object payload = event.payload;
                BaseSessionHost screen = (BaseSessionHost) view;
                switch (((OperationsCommand) event.type).ordinal()) {
                    case 0: {
                        app.action.OperationsTexts info = (app.action.OperationsTexts) payload;
                        LocalizedStrings strings = context.strings();
                        MapEntry texts;
                        // A kind of 1 uses the default title and subtitle from strings, and every
                        // other kind uses the info's own title and subtitle. Each label is
                        // disabled when its text is null. For example, a null info subtitle hides
                        // only the subtitle.
                        if (info.kind != 1) {
                            texts = new MapEntry(info.title, info.subtitle);
                        } else {
                            texts = new MapEntry(strings.defaultTitleText(), strings.defaultSubtitleText());
                        }
                        FormPresenterBindings chooser = (FormPresenterBindings) screen;
                        SimpleTextPresenter titleLabel = chooser.titleLabel;
                        SimpleTextPresenter subtitleLabel = chooser.subtitleLabel;
                        Object title = texts.key;
                        titleLabel.setItems((String) title);
                        chooser.titleLabel.setEnabled(title != null);
                        subtitleLabel.setItems((String) texts.value);
                        subtitleLabel.setEnabled(texts.value != null);
                        break;
                    }
                    case 1: {
                        BindablePresenter progressIndicator = ((FormPresenterBindings) screen).progressIndicator;
                        progressIndicator.titleProperty.update((Boolean) payload);
                        break;
                    }
                    case 2: {
                        List options = (List) payload;
                        // A null list changes nothing, and data keeps its previous map. Otherwise
                        // data is replaced by a new map, so buttons labelled by an earlier list
                        // lose their earlier options.
                        if (options != null) {
                            data = new HashMap<>();
                            List buttons;
                            // One option goes on the demo key alone. Two or more go on the
                            // production key (index 0) and then the demo key (index 1).
                            if (options.size() == 1) {
                                buttons = Collections.singletonList(((FormPresenterBindings) screen).demoModeKey);
                            } else {
                                SimplePresenter[] buttonArray = new SimplePresenter[2];
                                FormPresenterBindings chooser = (FormPresenterBindings) screen;
                                buttonArray[0] = chooser.prodModeKey;
                                buttonArray[1] = chooser.demoModeKey;
                                buttons = Arrays.asList(buttonArray);
                            }
                            FormPresenterBindings chooser = (FormPresenterBindings) screen;
                            // Both keys are disabled before the loop. Only buttons that receive a
                            // known label are enabled again, so a key with no matching option
                            // stays off.
                            chooser.demoModeKey.setEnabled(false);
                            chooser.prodModeKey.setEnabled(false);
                            // The loop runs from the last option down, and any index at or past
                            // the button count is skipped. For example, options [A, B, C] skip C,
                            // give B to the demo key and give A to the production key. A single
                            // option [A] gives A to the demo key.
                            for (int index = options.size() - 1; index >= 0; index--) {
                                if (buttons.size() > index) {
                                    LoginOption option = (LoginOption) options.get(index);
                                    String label;
                                    switch (option.ordinal()) {
                                        case 0:
                                            label = context.strings().primaryOptionText();
                                            break;
                                        case 1:
                                        case 2:
                                            label = context.strings().codeOptionText();
                                            break;
                                        case 3:
                                            label = context.strings().accountOptionText();
                                            break;
                                        case 4:
                                            label = context.strings().linkOptionText();
                                            break;
                                        case 5:
                                            label = context.strings().socialOptionText();
                                            break;
                                        case 6:
                                            label = context.strings().partnerOptionText();
                                            break;
                                        case 7:
                                            label = context.strings().companyOptionText();
                                            break;
                                        case 8:
                                            label = context.strings().guestOptionText();
                                            break;
                                        case 9:
                                            label = context.strings().externalOptionText();
                                            break;
                                        default:
                                            label = null;
                                            break;
                                    }
                                    ((SimplePresenter) buttons.get(index)).setEnabled(label != null);
                                    ((SimplePresenter) buttons.get(index)).setItems(label);
                                    ((HashMap) data).put((SimplePresenter) buttons.get(index), option);
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        String text = (String) payload;
                        FormPresenterBindings chooser = (FormPresenterBindings) screen;
                        chooser.messageLabel.setItems(text);
                        chooser.messageLabel.setEnabled(text != null);
                        break;
                    }
                    case 4: {
                        Boolean shown = (Boolean) payload;
                        FormPresenterBindings chooser = (FormPresenterBindings) screen;
                        // The same flag goes to the checkbox and to its label, so the two always
                        // show and hide together.
                        chooser.termsCheckbox.setTitle(shown);
                        chooser.termsLabel.setTitle(shown);
                        break;
                    }
                    case 5: {
                        FormPresenterBindings chooser = (FormPresenterBindings) screen;
                        // Ordinals 5 and 6 both show the badge. They differ only in which
                        // EnvironmentMode value the badge gets.
                        chooser.environmentBadge.setItems(EnvironmentMode.DEMO_MODE_ENABLED);
                        chooser.environmentBadge.setEnabled(true);
                        break;
                    }
                    case 6: {
                        FormPresenterBindings chooser = (FormPresenterBindings) screen;
                        chooser.environmentBadge.setItems(EnvironmentMode.PROD_MODE_ENABLED);
                        chooser.environmentBadge.setEnabled(true);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }

    /**
     * Redraws the two document options only when the type differs from the one in data. Comparison
     * is by reference. Because data starts null, a first call with null does nothing. A first call
     * with CPF builds [CPF selected, CNPJ not selected]. A later call with null builds both
     * unselected. It casts view to OptionsFragment, so only variant 0 may call it.
     */
    public void selectPersonType(DocumentType documentType) {
        if ((DocumentType) data != documentType) {
            data = documentType;
            LinkedList list = new LinkedList<>();
            DocumentType selected = (DocumentType) data;
            list.add(new OptionWrapper(DocumentType.CPF, selected == DocumentType.CPF));
            selected = (DocumentType) data;
            list.add(new OptionWrapper(DocumentType.CNPJ, selected == DocumentType.CNPJ));
            ((OptionsFragment) view).optionsModel.setItems(list);
        }
    }

    /**
     * Builds variant 1. The icon resolver is set before variant, so it is ready for the later
     * resolve calls in handleEvent.
     */
    public FormPresenter(OrderContext orderContext, Clock scheduler, IconProvider iconResolver, byte marker) {
        super(orderContext, scheduler);
        resolver = iconResolver;
        variant = 1;
    }

    /**
     * The profile screen's presenter builds it from its module's texts provider, the order context
     * (see AppModule.stringsProvider); its views are the user_info layout's (TaxiLayout).
     */
    public FormPresenter(app.strings.StringsProvider strings, Clock scheduler, IconProvider iconResolver, byte marker) {
        // Runs the variant 1 constructor first, so resolver and variant are set before
        // TaxiLayout.of receives this. The cast means the strings provider passed in must also be
        // an OrderContext, or a ClassCastException is thrown.
        this((OrderContext) strings, scheduler, iconResolver, marker);
        layout = app.ui.taxi.TaxiLayout.of(this);
    }

    /** Variant 1: the profile screen's views, set up by its presenter. */
    public app.ui.taxi.TaxiLayout layout;
    /** Variant 1: the formatter of shown values its presenter hands over. */
    public app.format.ValueFormatter formatter;

    /**
     * Builds variant 2 and subscribes to its search results at once. Because data holds the
     * HolderData, handleEvent's variant 2 branch finds its subjects there.
     */
    public FormPresenter(OrderContext orderContext, Clock scheduler, IconProvider iconResolver, HolderData holder) {
        super(orderContext, scheduler);
        resolver = iconResolver;
        variant = 2;
        data = holder;
        // The constructor reads the view at once: the model is built here (MeasurementSession builds it later).
        ensureModel();
        // The navigator, filter and code list are configured only after ensureModel, because each
        // line casts view and reads a child that createController attached.
        LocalizedStrings strings = context.strings();
        ((ItemListFragment) view).navigator.setIcon(resolver.resolve("CROSS"));
        ((ItemListFragment) view).navigator.setContentDescription(strings.closeDescription());
        ((ItemListFragment) view).filter.setHint(strings.searchHintText());
        ((ItemListFragment) view).codeList.setItemMapper(new MultiStepHandler(17));
        ((ItemListFragment) view).codeList.setItemSorter(new MultiStepHandler(18));
        Stream2 codes = holder.codesSubject;
        MultiStepHandler codesHandler = new MultiStepHandler(holder);
        // Codes pass through a MultiStepHandler bound to the holder before they are combined with
        // the search text. The search subject is started with Optional.empty(), so the combination
        // has a search value before anything is typed.
        ActivityObservable combined = ActivityObservable.combine(com.bumptech.glide.d_2.p(new MappedOperator(codes, codesHandler, 2)), holder.searchSubject.startWith(Optional.empty()), new MultiStepHandler(20));
        CallbackDispatcher filter = new CallbackDispatcher(holder, 25);
        // Combined values are filtered by a dispatcher bound to the holder, then observed on the
        // holder's scheduler. That is the thread the result callback runs on.
        ActivityObservable results = com.bumptech.glide.d_2.p(new MappedOperator(combined, filter, 2)).observeOn((Clock) holder.scheduler);
        CallbackDispatcher resultCallback = new CallbackDispatcher(this, 24);
        ErrorCallback errorHandler = RxSchedulers.defaultErrorHandler;
        CallbackObserver observer = new CallbackObserver(resultCallback, errorHandler);
        results.subscribe(observer);
        Disposable[] disposables = {observer};
        // The observer is added to subscriptions, so the results subscription is kept alongside
        // the others this presenter holds.
        subscriptions.addAll(disposables);
    }

    /**
     * Builds variant 3 with the icon resolver first and the context last, the reverse of the
     * variant 1 and 2 constructors. After ensureModel, the badge, message, progress indicator and
     * both mode keys are hidden. The keys stay off until handleEvent's ordinal 2 labels them,
     * while the terms label gets its text and the checkbox is set to TRUE.
     */
    public FormPresenter(IconProvider iconResolver, Clock scheduler, OrderContext orderContext) {
        super(orderContext, scheduler);
        resolver = iconResolver;
        variant = 3;
        ensureModel();
        ((FormPresenterBindings) view).environmentBadge.setEnabled(false);
        ((FormPresenterBindings) view).messageLabel.setEnabled(false);
        ((FormPresenterBindings) view).termsLabel.setItems(context.strings().termsText());
        ((FormPresenterBindings) view).termsCheckbox.setItems(Boolean.TRUE);
        ((FormPresenterBindings) view).demoModeKey.setEnabled(false);
        ((FormPresenterBindings) view).prodModeKey.setEnabled(false);
        ((FormPresenterBindings) view).progressIndicator.setEnabled(false);
    }
}
