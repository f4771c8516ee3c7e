package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.code.CodeEdit;

import app.identity.IdentityHost;
import app.ui5.IdentityCodeConsumer;
import app.ui5.IdentityCodeViewFactory;
import app.ui5.LazyBindingsBase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import sms.SmsBroadcastReceiver;
import sms.SmsReceiverHelper;
import util.ActivityUtils;

/**
 * Screen where the user enters an identity code; the code can also be filled in from an incoming
 * SMS.
 */
public final class IdentityCodeActivity extends LazyBindingsBase implements IdentityHost {

    public static final int DEFAULT_FLAGS = 0;

    public final Lazy titleView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IdentityCodeViewFactory(this, 0));
    public final Lazy descriptionView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IdentityCodeViewFactory(this, 1));
    public final Lazy hintView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IdentityCodeViewFactory(this, 2));
    public final Lazy optionSwitch = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IdentityCodeViewFactory(this, 3));
    public final Lazy codeField = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IdentityCodeViewFactory(this, 4));
    public final Lazy actionView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IdentityCodeViewFactory(this, 5));
    // Private so that Kotlin users reach the view itself through getCodeEdit, not this Lazy.
    private final Lazy codeEdit = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IdentityCodeViewFactory(this, 6));
    public final Lazy smsRetriever = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IdentityCodeViewFactory(this, 7));

    public final SmsReceiverHelper smsReceiverHelper = new SmsReceiverHelper(this);

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.identity_code);
        // Called after setLayout so the code field is in the inflated view.
        getCodeEdit().focusInput();
        // The code typed goes to the screen's controller as it changes.
        getCodeEdit().setOnCodeChangeListener(code -> {
            controller.handle(new app.actions.VerificationCodeAction(app.actions.VerificationCodeActionType.CODE_CHANGED, code));
            return kotlin.Unit.INSTANCE;
        });
        // The controller's messages (a failed code check) show on this screen.
        if (controller instanceof app.screens.VerificationCodeController) {
            app.codeentry.CodeEntryPresenter session = ((app.screens.VerificationCodeController) controller).codePresenter;
            session.screenView = new views.IdentityCodeMessages(this, session.strings.current());
        }
        Activity activity = smsReceiverHelper.activity;
        // Starts the SMS retriever task, then listens for the retrieved message
        g4.d_2<g4.a_2.d_2.c_2> client = new v4.b_2(activity);
        h4.o_2.a_2 callBuilder = new h4.o_2.a_2<>();
        // Stands for the remote call that starts the retriever on the client; without Play
        // services (see the v4 and g4 stand-ins) the client never runs it.
        callBuilder.a = (Runnable) () -> { };
        callBuilder.c = new f4.d_2[]{v4.c_2.a};
        callBuilder.d = 1568;
        client.c(1, callBuilder.a());
        // The permission argument means only senders holding that permission can deliver this
        // broadcast to the receiver.
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        smsReceiverHelper.activity.registerReceiver((SmsBroadcastReceiver) smsReceiverHelper.receiver.getValue(), filter,
                "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Must pass the same receiver instance that onCreate registered, so registering and
        // unregistering stay paired across onCreate and onDestroy.
        smsReceiverHelper.activity.unregisterReceiver((SmsBroadcastReceiver) smsReceiverHelper.receiver.getValue());
    }

    public final CodeEdit getCodeEdit() {
        return (CodeEdit) codeEdit.getValue();
    }

    /** The code edit view that the code field binds. */
    public final CodeEdit getCodeView() {
        return getCodeEdit();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        IdentityCodeConsumer codeConsumer = new IdentityCodeConsumer(this, 1);
        // Only request code 10 with RESULT_OK (-1) and a non-null intent is parsed; any other
        // result is ignored.
        if (requestCode == 10 && resultCode == -1 && intent != null) {
            String smsMessage = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            // The code is the last group of at least four digits in the message
            Matcher matcher = Pattern.compile(".*\\b(\\d{4,})\\b").matcher(smsMessage);
            if (matcher.find()) {
                String code = matcher.group(1);
                if (code != null) {
                    codeConsumer.accept(code);
                }
            }
        }
    }
}
