/*
 * Handles two UserInfoPresenter callbacks, chosen by variant. Variant 0 takes a
 * ProfileUpdateResult: on ordinal 0 it either sends pending changes or checks the referral code,
 * and on ordinals 1 to 21 it passes the result to onUpdateError. Other variants take a
 * RecipientInfo: they show any verification error, repeat the variant 0 success path for ordinal
 * 2, and open the change_number or change_email screen for ordinals 1 and 4, keeping that
 * subscription in the presenter's subscriptions.
 */
package app.screens;

import com.google.android.gms.internal.measurement.g5_2;

import java.util.Objects;
import java.util.function.Consumer;

import app.action.HandlerErrorConsumer;
import app.api.ErrorDetails;
import app.api.ProfileUpdateResult;
import app.data.RecipientInfo;
import app.data.TypedValue2;
import navigation.ObservableFactory;
import logging.Logger2;
import app.message.ContactType;
import app.dispatch9.TransitionHost;
import app.phone.CodeEvent;
import app.phone.ProfileCommand;
import app.presenters.UserInfoPresenter;
import app.routing.ScreenResultHandler;
import app.ui.suppliers.ScreenSupplier;
import app.mapping.ResultMapper;
import app.value.IntWrapper;
import app.transition.TransitionType;

public final class ScreenEventConsumer implements Consumer {
    public final UserInfoPresenter presenter;
    // Selects which of the two callbacks this instance handles.
    public final int variant;

    public ScreenEventConsumer(UserInfoPresenter userInfoPresenter, int i) {
        this.variant = i;
        this.presenter = userInfoPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        UserInfoPresenter userInfoPresenter = this.presenter;
        switch (i) {
            case 0:
                {
                    ProfileUpdateResult profileUpdateResult = (ProfileUpdateResult) obj;
                    switch (profileUpdateResult.ordinal()) {
                        case 0:
                            // Only one of the two runs. Pending changes are sent with the stored
                            // name and avatar; otherwise the referral code is checked.
                            if (userInfoPresenter.dataChanged) {
                                ErrorDetails errorDetails = userInfoPresenter.pendingInfo;
                                userInfoPresenter.updateProfile(errorDetails.name, errorDetails.avatar);
                                break;
                            }
                            userInfoPresenter.checkReferralCode();
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                            // Ordinals 1 to 21 all land here with the result itself; ordinal 22 or
                            // higher is ignored.
                            userInfoPresenter.onUpdateError(profileUpdateResult);
                            break;
                        default:
                            break;
                    }
                    return;
                }
            default:
                {
                    RecipientInfo recipientInfo = (RecipientInfo) obj;
                    // The error lookup does not gate the branching below: a non-null message is
                    // shown even when the type goes on to navigation or a profile update.
                    IntWrapper errorMessage = g5_2.n(recipientInfo.type);
                    if (errorMessage != null) {
                        userInfoPresenter.emitAction(new CodeEvent(ProfileCommand.SHOW_VERIFICATION_ERROR, errorMessage));
                    }
                    // Ordinals 1 and 4 fall through to the navigation code, 2 repeats the success
                    // path, and any other ordinal returns after the optional error.
                    int ordinal = recipientInfo.type.ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            if (userInfoPresenter.dataChanged) {
                                ErrorDetails errorDetails2 = userInfoPresenter.pendingInfo;
                                userInfoPresenter.updateProfile(errorDetails2.name, errorDetails2.avatar);
                                return;
                            }
                            userInfoPresenter.checkReferralCode();
                            return;
                        }
                        if (ordinal != 4) {
                            return;
                        }
                    }
                    Logger2 logger2 = userInfoPresenter.log;
                    // contactRepository must hold a TransitionHost, or this cast throws
                    // ClassCastException.
                    TransitionHost transitionHost = (TransitionHost) userInfoPresenter.contactRepository;
                    TypedValue2 typedValue2 = userInfoPresenter.currentContact;
                    TransitionType transitionType = userInfoPresenter.rtlDirection;
                    TransitionType transitionType2 = userInfoPresenter.ltrDirection;
                    // PHONE contacts open change_number; every other contact kind opens
                    // change_email.
                    String screenKey = typedValue2.kind == ContactType.PHONE ? "change_number" : "change_email";
                    transitionHost.getClass();
                    // The supplier gets the contact, the recipient info, both transition
                    // directions and the screen key; ScreenResultHandler (code 10) handles the
                    // screen's result.
                    ScreenSupplier screenSupplier = new ScreenSupplier(transitionHost, typedValue2, recipientInfo, transitionType, transitionType2, screenKey, 0);
                    ScreenResultHandler resultHandler = new ScreenResultHandler(transitionHost, 10);
                    w50.g_2 launched = ((ObservableFactory) transitionHost.factory).launch(userInfoPresenter, screenSupplier, resultHandler);
                    app.account.sync.DispatchAdapter resultMapper = new app.account.sync.DispatchAdapter(18);
                    launched.getClass();
                    w50.g_2 mapped = com.bumptech.glide.d_2.o(new h60.w_2(launched, resultMapper, 1));
                    Objects.requireNonNull(logger2);
                    // The launch result is mapped by DispatchAdapter (code 18).
                    // HandlerErrorConsumer code 10 is attached to the stream and code 11 is the
                    // observer's error callback, both logging to the presenter's log, and
                    // AccountActionHandler (code 7) receives each value.
                    x50.Disposable[] disposableArray = {mapped.e(new HandlerErrorConsumer(logger2, 10)).o(new AccountActionHandler(userInfoPresenter, 7), new HandlerErrorConsumer(logger2, 11), b60.f_2.c)};
                    userInfoPresenter.subscriptions.c(disposableArray);
                    return;
                }
        }
    }
}
