/*
 * Bundles the callbacks of a phone sign-up's verification flow in one class, with kind choosing
 * which callback an instance performs. a() asks for the PHONE_STATE or CALL_LOG permission on
 * behalf of an emitter. accept() handles, by kind, request errors, verification statuses, the
 * recipient reply, a chosen phone code, an optional loaded code and the start of a request.
 * apply_2 turns a recipient into its next step according to the channel. Kind 3 builds a kind 2
 * instance itself to handle statuses, and the default kind sets requestInFlight on the owner.
 */
package app.screens;

import com.google.android.gms.internal.measurement.g5_2;

import java.util.Objects;
import java.util.Optional;

import api.PhoneStatus;
import app.account.sync.DispatchAdapter;
import app.action.HandlerErrorConsumer;
import app.analytics.Analytics;
import app.data.RecipientInfo;
import app.data.TypedValue2;
import app.data2.AndroidPhoneCode;
import app.delegate.ApiException;
import app.dispatch5.PermissionType;
import app.tracking.EventParams;
import app.ui.suppliers.PaymentFlowSupplier;
import app.flow.ResultHandler;
import app.callbacks.BaseHost;
import app.callbacks.ParsedPhoneNumber;
import logging.Logger2;
import app.mappers.Mapper;
import app.message.ChannelType;
import app.message.ContactType;
import app.phone.VerificationCommand;
import navigation.ObservableFactory;
import app.tasks2.DispatchRunnable;
import app.text2.PhoneNumberResolver;
import app.value.IntWrapper;

public final class PhoneVerificationHandler implements z50.i_2, z50.f_2, w50.d_2, java.util.function.Consumer<Object> {
    public final PhoneSignupController owner;
    // Selects which of the merged callbacks this instance performs
    public final int kind;

    public PhoneVerificationHandler(PhoneSignupController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void a(f60.f_2 emitter) {
        switch (this.kind) {
            case 6: {
                // Kind 6 asks for PHONE_STATE and every other kind for CALL_LOG; the same
                // DispatchRunnable kind 6 on the emitter is passed for all three callbacks, so
                // every outcome reaches the emitter the same way.
                owner.host.getPreferences().requestPermission(PermissionType.PHONE_STATE,
                        new DispatchRunnable(emitter, 6), new DispatchRunnable(emitter, 6),
                        new DispatchRunnable(emitter, 6));
                break;
            }
            default: {
                owner.host.getPreferences().requestPermission(PermissionType.CALL_LOG,
                        new DispatchRunnable(emitter, 6), new DispatchRunnable(emitter, 6),
                        new DispatchRunnable(emitter, 6));
                break;
            }
        }
    }

    @Override
    public void accept(Object value) {
        final int which = kind;
        final VerificationCommand errorCommand = VerificationCommand.SHOW_VERIFICATION_ERROR;
        final PhoneSignupController controller = owner;
        switch (which) {
            case 1: {
                final Throwable error = (Throwable) value;
                controller.log.error("Error on requestVerificationCode", error);
                // An ApiException shows error 11; any other failure shows error 10.
                if (error instanceof ApiException) {
                    controller.emitIntentWithData(errorCommand, new IntWrapper(11));
                } else {
                    controller.emitIntentWithData(errorCommand, new IntWrapper(10));
                }
                break;
            }
            case 2: {
                final Optional optional = (Optional) value;
                // An empty Optional shows nothing. Status ordinals 2 and 8 show error 15, 5 and 7
                // show 13, 9 shows 9, and other ordinals show nothing. For example, ordinal 8
                // fails the 5/7 test and the != 8 test, so control drops to the line that shows
                // 15.
                if (optional.isPresent()) {
                    final int ordinal = ((PhoneStatus) optional.get()).ordinal();
                    if (ordinal != 2) {
                        if (ordinal != 5 && ordinal != 7) {
                            if (ordinal != 8) {
                                if (ordinal != 9) {
                                    break;
                                }
                                controller.emitIntentWithData(errorCommand, new IntWrapper(9));
                                break;
                            }
                        } else {
                            controller.emitIntentWithData(errorCommand, new IntWrapper(13));
                            break;
                        }
                    }
                    controller.emitIntentWithData(errorCommand, new IntWrapper(15));
                }
                break;
            }
            case 3: {
                final RecipientInfo recipient = (RecipientInfo) value;
                // Nothing happens once the controller has finished.
                if (!controller.finished) {
                    final IntWrapper error = g5_2.n(recipient.type);
                    // The error mapped from the recipient type is shown before the type is
                    // checked, so it appears even when verification continues below.
                    if (error != null) {
                        controller.emitIntentWithData(errorCommand, error);
                    }
                    final int ordinal2 = recipient.type.ordinal();
                    // Type ordinals 1 and 4 go on to verification, ordinal 2 throws, and any other
                    // ordinal stops here.
                    if (ordinal2 != 1) {
                        if (ordinal2 == 2) {
                            throw new RuntimeException("NotRequired verification code on login by phone");
                        }
                        if (ordinal2 != 4) {
                            break;
                        }
                    }
                    final BaseHost phoneStore = controller.phoneStore;
                    final var phoneHolder = controller.phoneEntry;
                    // The full number comes from parsing phoneEntry's third value, with its second
                    // value as the phone code, through the parser held in its first value.
                    final TypedValue2 phoneValue = new TypedValue2(((ParsedPhoneNumber) ((app.phone.PhoneNumbers) phoneHolder.first).parse((AndroidPhoneCode) phoneHolder.second, (String) phoneHolder.third)).getFullNumber(), ContactType.PHONE);
                    phoneStore.getClass();
                    final w50.g_2 verification = ((ObservableFactory) phoneStore.second).create(controller, new PaymentFlowSupplier(phoneStore, recipient, phoneValue, 3), new ResultHandler(phoneStore, 9));
                    final DispatchAdapter mapper = new DispatchAdapter(17);
                    verification.getClass();
                    final w50.g_2 mapped = com.bumptech.glide.d_2.o(new h60.w_2(verification, mapper, 1));
                    // Statuses from verification come back through this class as kind 2. The
                    // subscription joins the controller's subscriptions so it ends with them.
                    // Once the code screen has closed, a signed-in sign-up closes too.
                    final PhoneVerificationHandler statusHandler = new PhoneVerificationHandler(controller, 2);
                    final Logger2 logger = controller.log;
                    Objects.requireNonNull(logger);
                    final x50.Disposable[] disposables = {mapped.d(controller::closeIfSignedIn).o(statusHandler, new HandlerErrorConsumer(logger, 9), b60.f_2.c)};
                    controller.subscriptions.c(disposables);
                }
                break;
            }
            case 4: {
                final AndroidPhoneCode phoneCode = (AndroidPhoneCode) value;
                // Stored before the intent is emitted; apply_2 later reads this code's region for
                // analytics.
                controller.phoneEntry.second = phoneCode;
                controller.emitIntentWithData(VerificationCommand.SET_PHONE_CODE, phoneCode);
                break;
            }
            case 5: {
                final Optional optional2 = (Optional) value;
                final app.streams.Stream2 stream = controller.loadStream;
                Objects.requireNonNull(stream);
                // A present value is pushed into loadStream as an AndroidPhoneCode through
                // ConsumerAdapter kind 0; an empty Optional does nothing.
                optional2.ifPresent(new ConsumerAdapter(stream, 0));
                break;
            }
            default: {
                final x50.Disposable disposable = (x50.Disposable) value;
                // The subscription value itself is unused. Only a call made while requestInFlight
                // is false shows progress and updates the request-code enabled state, so repeated
                // subscriptions don't repeat it.
                if (!controller.requestInFlight) {
                    controller.requestInFlight = true;
                    controller.emitIntentWithData(VerificationCommand.SHOW_PROGRESS, Boolean.TRUE);
                    controller.updateRequestCodeEnabled();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public Object apply_2(Object value) {
        final RecipientInfo recipient = (RecipientInfo) value;
        final ChannelType channel = recipient.channel;
        final PhoneSignupController controller = this.owner;
        final AndroidPhoneCode phoneCode = (AndroidPhoneCode) controller.phoneEntry.second;
        String regionCode;
        // Without a phone code, the analytics events carry a null region.
        if (phoneCode != null) {
            regionCode = phoneCode.getRegionCode();
        } else {
            regionCode = null;
        }
        final ChannelType sms = ChannelType.SMS;
        final ChannelType flashCall = ChannelType.FLASH_CALL;
        // Only SMS and FLASH_CALL are tracked; other channels send no event.
        if (channel == sms) {
            Analytics.track("Phone_SMSCodeRequest", new EventParams(regionCode, 7));
        } else if (channel == flashCall) {
            Analytics.track("MissedCall_Requested", new EventParams(regionCode, 3));
        }
        reactive.Completable completable;
        // For a flash call, the warning is shown and the completable is built from saveStream
        // turned into a Single and mapped by Mapper kind 12; other channels use f60.k.a.
        if (channel == flashCall) {
            controller.emitIntent(VerificationCommand.SHOW_CALL_WARNING);
            final reactive.Single single = controller.saveStream.toSingle();
            final Mapper mapper = new Mapper(12);
            single.getClass();
            completable = com.bumptech.glide.d_2.n(new f60.a_2(7, single, mapper));
        } else {
            completable = com.bumptech.glide.d_2.n(f60.k.a);
        }
        // Both branches chain the completable through d with the recipient wrapped by w50.g_2.j.
        return completable.d(w50.g_2.j(recipient));
    }
}
