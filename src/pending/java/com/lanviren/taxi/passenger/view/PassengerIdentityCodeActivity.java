package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.itsmyride.passenger.R;

import consumer.CodeConsumer;
import identitycode.IdentityCodeView;
import retriever.SmsRetriever;
import mvp.MvpActivity;
import vh.ScreenState;
import sms.SmsBroadcastReceiver;
import sms.SmsReceiverHelper;
import smsretriever.SmsRetrieverImpl;
import util.ActivityUtils;
import widget.ChatInputView;
import widget.TextViewAdapter;
import mvp.ChatViewModel;
import sources.ChatInputSource;
import sources.ChatTitleSource;

/**
 * Screen where the user enters an identity code; the code can also be filled in from an incoming
 * SMS.
 */
public final class PassengerIdentityCodeActivity extends MvpActivity<ScreenState, ChatViewModel, Object> implements IdentityCodeView {

    public static final int DEFAULT_FLAGS = 0;

    public final nm.c_2 messageView = new nm.LazyImpl<>(new um.a_2<TextViewAdapter<TextView>>() {
        @Override public TextViewAdapter<TextView> invoke() {
            return new TextViewAdapter<>(PassengerIdentityCodeActivity.this, R.id.identity_code_message);
        }
    });
    public final nm.c_2 identityView = new nm.LazyImpl<>(new um.a_2<TextViewAdapter<TextView>>() {
        @Override public TextViewAdapter<TextView> invoke() {
            return new TextViewAdapter<>(PassengerIdentityCodeActivity.this, R.id.identity_code_identity);
        }
    });
    public final nm.c_2 codeEdit = new nm.LazyImpl<>(new um.a_2<ChatInputView>() {
        @Override public ChatInputView invoke() {
            return new ChatInputView(PassengerIdentityCodeActivity.this, R.id.identity_code_edit);
        }
    });
    public final nm.c_2 smsRetriever = new nm.LazyImpl<>(new um.a_2<SmsRetrieverImpl>() {
        @Override public SmsRetrieverImpl invoke() {
            return new SmsRetrieverImpl(PassengerIdentityCodeActivity.this);
        }
    });

    public final SmsReceiverHelper smsReceiverHelper = new SmsReceiverHelper(this);

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.identity_code);
        // Called after setLayout so the code field is in the inflated view.
        getCodeEdit().requestInputFocus();
        Activity activity = smsReceiverHelper.activity;
        // Starts the SMS retriever task, then listens for the retrieved message
        g4.d_2<g4.a_2.d_2.c_2> client = new v4.b_2(activity);
        h4.o_2.a_2 callBuilder = new h4.o_2.a_2<>();
        callBuilder.a = new androidx.appcompat.widget.w_2(client, null, 3);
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

    public final ChatInputView getCodeEdit() {
        return (ChatInputView) codeEdit.getValue();
    }

    @Override public SmsRetriever getSmsRetriever() {
        return (SmsRetrieverImpl) smsRetriever.getValue();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CodeConsumer codeConsumer = new CodeConsumer(this, 2);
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

    @Override public ChatTitleSource getMessageView() {
        return (ChatTitleSource) messageView.getValue();
    }

    @Override public ChatTitleSource identity() {
        return (ChatTitleSource) identityView.getValue();
    }

    @Override public ChatInputSource getCodeInput() {
        return getCodeEdit();
    }
}
