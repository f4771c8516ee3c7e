/*
 * Phone number login screen that hands its widgets to the presenter through the AuthView getters.
 * Each widget is built lazily by its factory on the first getter call, and the number field,
 * country button and country image all come from one shared PhoneLayoutHolder. onCreate sets the
 * layout and hides the keyboard, and onResume focuses the number field and, on the first resume
 * only, sends a hint request through hintLauncher. Its result goes to the ResultHandler registered
 * in the constructor.
 */
package com.lanviren.taxi.passenger.view;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.itsmyride.passenger.R;

import mvp.MvpActivity;
import mvp.ChatPresenter;
import mvp.ChatViewModel;
import viewmodel.ChatViewModelState;
import auth.AuthView;
import sources.ButtonSource;
import sources.ChatInputSource;
import sources.ProgressSource;
import sources.StringSource;
import sources.SwitchSource;
import sources.ViewSource;
import dialogs.HelpDialogSource;
import help.HelpDialog;
import compound.ProgressView;
import views.PhoneLayoutHolder;
import se.ButtonView;
import widget.SwitchAdapter;
import handlers.ResultHandler;
import util.ActivityUtils;

import java.util.function.Consumer;

import java.util.Objects;

/**
 * Phone number login screen. On its first resume it offers the Google phone number hint picker.
 */
public final class PassengerAuthActivity
  extends MvpActivity<ChatPresenter<?>, ChatViewModel, ChatViewModelState.ScreenComponent<?>>
  implements AuthView
{
  public static final int DEFAULT_CODE = 0;
  /**
   * Starts false for each new instance and is not restored in onCreate, so a recreated activity
   * offers the picker again.
   */
  public boolean hintShown;
  /**
   * Registered in the constructor, before onCreate runs, and launched only from onResume; the
   * ResultHandler built with this activity and 2 receives what the picker returns.
   */
  public final android.support.v4.media.a_2 hintLauncher;
  public final kotlin.Lazy phoneNumberField;
  public final kotlin.Lazy phoneCountryButton;
  public final kotlin.Lazy phoneCountryImage;
  /**
   * The three phone getters resolve this same holder, so whichever is called first creates it and
   * the others reuse that instance.
   */
  public final kotlin.Lazy phoneLayout;
  public final kotlin.Lazy progressView;
  public final kotlin.Lazy termsButton;
  public final kotlin.Lazy urlHolder;
  public final kotlin.Lazy helpDialog;
  public final kotlin.Lazy companyInfoButton;
  public final kotlin.Lazy authCheckbox;
  public final kotlin.Lazy requestCodeButton;
  
  /**
   * No widget is created here; each factory runs on the first getValue, which the getters and
   * onResume trigger after the layout has been set.
   */
  public PassengerAuthActivity()
  {
    progressView = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ProgressView(PassengerAuthActivity.this, R.id.auth_progress);
      }
    });
    phoneLayout = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new PhoneLayoutHolder(PassengerAuthActivity.this, R.id.edit_phone_layout);
      }
    });
    phoneNumberField = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        // The number field, country button and country image are all taken from the holder that
        // getPhoneLayout returns, not built separately.
        return getPhoneLayout(PassengerAuthActivity.this).numberField;
      }
    });
    phoneCountryButton = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return getPhoneLayout(PassengerAuthActivity.this).countryButton;
      }
    });
    phoneCountryImage = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return getPhoneLayout(PassengerAuthActivity.this).countryImage;
      }
    });
    authCheckbox = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new SwitchAdapter(PassengerAuthActivity.this, R.id.auth_checkbox);
      }
    });
    termsButton = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ButtonView<>(PassengerAuthActivity.this, R.id.auth_terms_and_conditions_button);
      }
    });
    requestCodeButton = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ButtonView<>(PassengerAuthActivity.this, R.id.auth_request_code_button);
      }
    });
    companyInfoButton = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ButtonView<>(PassengerAuthActivity.this, R.id.auth_company_info_button);
      }
    });
    urlHolder = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new UrlHolder();
      }
    });
    helpDialog = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new HelpDialog(PassengerAuthActivity.this);
      }
    });
    // The registration key joins the "activity_rq#" prefix with a value taken by getAndIncrement.
    hintLauncher = u.c(android.support.v4.media.b_2.c("activity_rq#").append(t.getAndIncrement()).toString(), this, new d.d_2(), new ResultHandler(this, 2));
  }
  
  /**
   * Static so the anonymous factories can reach the holder through the activity reference passed
   * in; the cast matches what the phoneLayout factory builds.
   */
  public static final PhoneLayoutHolder getPhoneLayout(PassengerAuthActivity activity)
  {
    return (PhoneLayoutHolder)activity.phoneLayout.getValue();
  }
  
  @Override
  public HelpDialogSource getHelpDialog()
  {
    // The help dialog is built on first use with this activity and returned as a HelpDialogSource.
    return (HelpDialog)helpDialog.getValue();
  }
  
  @Override
  public void onResume()
  {
    // The base onResume runs first, so the presenter side is resumed before the focus request and
    // the picker launch.
    super.onResume();
    
    ((ChatInputSource)phoneNumberField.getValue()).requestFocus();
    // The picker is its own activity, so returning from it resumes this screen again. The flag is
    // set before launching, which makes the picker appear once per activity instance.
    if (!hintShown)
    {
      hintShown = true;
      
      // show the Google phone number hint picker once
      a4.b_2.a_2 optionsBuilder = new a4.b_2.a_2();
      optionsBuilder.a = Boolean.TRUE;
      a4.b_2 options = new a4.b_2(optionsBuilder);
      // The picker config and request arguments are passed as they stand; the empty accountTypes
      // array adds no account filter.
      CredentialPickerConfig config = new CredentialPickerConfig(2, false, true, false, 1);
      String[] accountTypes = new String[0];
      HintRequest request = new HintRequest(2, config, false, true, accountTypes, false, null, null);
      Context applicationContext = getApplicationContext();
      g4.d_2 client = new a4.a_2(applicationContext, options);
      Context context = client.a;
      String logSessionId = ((z3.a_2.a_3)client.d).o;
      // Fails at once if the client carries a null context, before any intent is built.
      j4.p.j(context, "context must not be null");
      // An empty session id is replaced, and a non-empty one is checked for null before it goes
      // into the intent.
      if (TextUtils.isEmpty(logSessionId)) {
        logSessionId = u4.b_2.a();
      } else {
        Objects.requireNonNull(logSessionId, "null reference");
      }
      // The picker is addressed by action string only, with claimedCallingPackage explicitly put
      // as a null extra.
      Intent intent = new Intent("com.google.android.gms.auth.api.credentials.PICKER")
        .putExtra("claimedCallingPackage", (String)null);
      intent.putExtra("logSessionId", logSessionId);
      // The HintRequest is written into the intent under the credentials HintRequest key, so the
      // picker can read it back.
      k4.d_2.b(request, intent, "com.google.android.gms.credentials.HintRequest");
      // Request code 2000 identifies this PendingIntent. FLAG_UPDATE_CURRENT (0x8000000) replaces
      // the extras of an existing matching intent.
      IntentSender intentSender = PendingIntent.getActivity(context, 2000, intent, u4.c_2.a | 0x8000000)
        .getIntentSender();
      // No fill-in intent and a zero flag mask and values, so the sender's intent is launched
      // unchanged.
      IntentSenderRequest senderRequest = new IntentSenderRequest(intentSender, null, 0, 0);
      // The result of this launch does not come back through onActivityResult; it goes to the
      // handler bound when hintLauncher was registered.
      hintLauncher.n(senderRequest, null);
    }
  }
  
  @Override
  public ProgressSource getProgressView()
  {
    return (ProgressSource)progressView.getValue();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // Must follow the base onCreate; the lazy widgets look up their ids in this layout when first
    // read.
    ActivityUtils.setLayout(this, R.layout.auth);
    
    // 2 is SOFT_INPUT_STATE_HIDDEN, so the keyboard starts hidden even though onResume gives the
    // number field focus.
    getWindow().setSoftInputMode(2);
  }
  
  @Override
  public ChatInputSource getPhoneNumberField()
  {
    return (ChatInputSource)phoneNumberField.getValue();
  }
  
  @Override
  public ButtonSource getPhoneCountryButton()
  {
    return (ButtonSource)phoneCountryButton.getValue();
  }
  
  @Override
  public ViewSource getPhoneCountryImage()
  {
    return (ViewSource)phoneCountryImage.getValue();
  }
  
  @Override
  public StringSource<String> getUrlHolder()
  {
    // The holder has no view, so the presenter can only hand it a listener through this getter.
    return (UrlHolder)urlHolder.getValue();
  }
  
  @Override
  public ButtonSource getTermsButton()
  {
    return (ButtonSource)termsButton.getValue();
  }
  
  @Override
  public ButtonSource getCompanyInfoButton()
  {
    return (ButtonSource)companyInfoButton.getValue();
  }
  
  @Override
  public ButtonSource getRequestCodeButton()
  {
    return (ButtonSource)requestCodeButton.getValue();
  }
  
  @Override
  public SwitchSource getAuthCheckbox()
  {
    return (SwitchSource)authCheckbox.getValue();
  }
  
  @Override
  public void openUrl(String url)
  {
    // URL opening is left to ActivityUtils with this activity as the starting context.
    ActivityUtils.openUrl(this, url);
  }
  
  /**
   * Holds only the listener. Value, enabled and visible changes are ignored because there is no
   * view behind it.
   */
  public static final class UrlHolder
    implements StringSource<String>
  {
    /**
     * Replaced by each setListener call, null included; nothing in this class calls it.
     */
    public Consumer<String> listener;
    
    @Override
    public void setEnabled(boolean enabled) {}
    
    @Override
    public void setValue(String value) {}
    
    @Override
    public void setVisible(boolean visible) {}
    
    @Override
    public void setListener(Consumer<String> listener)
    {
      // Stores the listener as given, with no replay of earlier values, unlike CardInputField.
      this.listener = listener;
    }
  }
}
