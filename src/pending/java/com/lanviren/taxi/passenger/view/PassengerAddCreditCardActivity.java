/*
 * Hosts the passenger screen for entering a new payment card and hands its widgets to a presenter
 * through the AddCardView getters. Each widget wrapper is built lazily from an id in the
 * passenger_add_credit_card layout, which onCreate sets. A scan starts in startCardScan, which
 * stores a callback and launches the card.io scanner. onActivityResult then unpacks the scanned
 * card and routes each part through the CardScanner callback into the matching card input field.
 * Those fields remember the last value written, so a listener bound afterwards still receives it.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import mvp.MvpActivity;
import vh.ScreenAction;
import vh.ScreenState;
import viewmodel.ChatViewModelState;
import addcard.AddCardView;
import sources.ButtonSource;
import sources.ChatInputSource;
import sources.ChatTitleSource;
import sources.ViewSource;
import sources.SwitchSource;
import se.ButtonView;
import widget.ChatInputView;
import widget.ImageViewAdapter;
import widget.SwitchAdapter;
import widget.TextViewAdapter;
import util.ActivityUtils;
import cardscan.CardScanner;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.function.Consumer;

public final class PassengerAddCreditCardActivity
  extends MvpActivity<ScreenState, ScreenAction, Object>
  implements AddCardView
{
  /**
   * Holds the scan callback assigned in the constructor; onActivityResult reads it back to deliver
   * scan results.
   */
  public final CardScanner cardScanner;
  /**
   * Set by startCardScan and cleared by onScanFinished after it has run; it stays set when the
   * scanner returns without a result.
   */
  public Runnable pendingScanCallback;
  /**
   * Each widget field below is a kotlin.Lazy that builds its adapter from a layout id on the first
   * getValue and returns that same instance afterwards.
   */
  public final kotlin.Lazy addButton;
  public final kotlin.Lazy billingAddressField;
  public final kotlin.Lazy cardNumberField;
  public final kotlin.Lazy cardholderNameField;
  public final kotlin.Lazy cityField;
  public final kotlin.Lazy countryButton;
  public final kotlin.Lazy countryImage;
  public final kotlin.Lazy cvvField;
  public final kotlin.Lazy dniField;
  public final kotlin.Lazy emailField;
  public final kotlin.Lazy expiryDateField;
  public final kotlin.Lazy makeDefaultSwitch;
  public final kotlin.Lazy postalCodeField;
  public final kotlin.Lazy scanButton;
  public final kotlin.Lazy streetAddressField;
  public final kotlin.Lazy titleField;
  
  public PassengerAddCreditCardActivity()
  {
    // The wrapper type per id matters: card number, expiry, CVV and postal code use CardInputField
    // so scan results can be pushed into them, while the other fields use plain adapters.
    titleField = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new TextViewAdapter<>(PassengerAddCreditCardActivity.this, R.id.add_card_title);
      }
    });
    cardNumberField = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new PassengerAddCreditCardActivity.CardInputField(PassengerAddCreditCardActivity.this, R.id.add_card_number);
      }
    });
    scanButton = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ButtonView<>(PassengerAddCreditCardActivity.this, R.id.add_card_scan_button);
      }
    });
    cardholderNameField = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ChatInputView(PassengerAddCreditCardActivity.this, R.id.add_card_cardholder_name);
      }
    });
    expiryDateField = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new PassengerAddCreditCardActivity.CardInputField(PassengerAddCreditCardActivity.this, R.id.add_card_expiry_date);
      }
    });
    cvvField = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new PassengerAddCreditCardActivity.CardInputField(PassengerAddCreditCardActivity.this, R.id.add_card_cvv);
      }
    });
    emailField = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ChatInputView(PassengerAddCreditCardActivity.this, R.id.add_card_email);
      }
    });
    postalCodeField = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new PassengerAddCreditCardActivity.CardInputField(PassengerAddCreditCardActivity.this, R.id.add_card_postal_code);
      }
    });
    dniField = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ChatInputView(PassengerAddCreditCardActivity.this, R.id.add_card_dni);
      }
    });
    billingAddressField = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new TextViewAdapter<>(PassengerAddCreditCardActivity.this, R.id.add_card_billing_address);
      }
    });
    countryButton = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new PassengerAddCreditCardActivity.CountryButtonField(PassengerAddCreditCardActivity.this, R.id.add_card_country_button);
      }
    });
    countryImage = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ImageViewAdapter<>(PassengerAddCreditCardActivity.this, R.id.add_card_country_image);
      }
    });
    cityField = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ChatInputView(PassengerAddCreditCardActivity.this, R.id.add_card_city);
      }
    });
    streetAddressField = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ChatInputView(PassengerAddCreditCardActivity.this, R.id.add_card_street_address_1);
      }
    });
    makeDefaultSwitch = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new SwitchAdapter(PassengerAddCreditCardActivity.this, R.id.add_card_make_default_switch);
      }
    });
    addButton = q4.a_2.X(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ButtonView<>(PassengerAddCreditCardActivity.this, R.id.add_card_add_button);
      }
    });
    // The callback assigned next must be in place before any scan result arrives, because
    // onActivityResult does nothing while it is null.
    cardScanner = new CardScanner(this);
    
    // Each method writes one scanned part into its CardInputField; the casts hold because those
    // lazies are built as CardInputField above.
    cardScanner.callback = new CardScanner.CardScanCallback()
    {
      @Override
      public void onExpiryDate(String expiryDate)
      {
        ((PassengerAddCreditCardActivity.CardInputField)expiryDateField.getValue()).updateValue(expiryDate);
      }
      
      @Override
      public void onCvv(String cvv)
      {
        ((PassengerAddCreditCardActivity.CardInputField)cvvField.getValue()).updateValue(cvv);
      }
      
      @Override
      public void onPostalCode(String postalCode)
      {
        ((PassengerAddCreditCardActivity.CardInputField)postalCodeField.getValue()).updateValue(postalCode);
      }
      
      @Override
      public void onScanFinished()
      {
        // Runs the callback stored by startCardScan and then drops it, so a later result cannot
        // run it a second time.
        Runnable callback = pendingScanCallback;
        
        if (callback != null) {
          callback.run();
        }
        pendingScanCallback = null;
      }
      
      @Override
      public void onCardNumber(String cardNumber)
      {
        ((PassengerAddCreditCardActivity.CardInputField)cardNumberField.getValue()).updateValue(cardNumber);
      }
    };
  }
  
  @Override
  public SwitchSource getMakeDefaultSwitch()
  {
    return (SwitchSource)makeDefaultSwitch.getValue();
  }
  
  @Override
  public void onPrepareScreen(ChatViewModelState.ScreenData data)
  {
    super.onPrepareScreen(data);
    // Runs only after the base class has handled the screen data.
    ActivityUtils.afterScreenPrepared(this);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must happen before any lazy widget is read, since every wrapper is built from an id in this
    // layout.
    ActivityUtils.setContentLayout(this, R.layout.passenger_add_credit_card);
  }
  
  @Override
  public void startCardScan(Runnable callback)
  {
    // Kept until onActivityResult reports a finished scan; calling again before that replaces a
    // callback that never ran.
    pendingScanCallback = callback;
    
    // card.io scanner without manual entry; the result arrives in onActivityResult with request code 1
    Intent intent = new Intent(cardScanner.activity, CardIOActivity.class);
    // Manual entry is suppressed, so the card.io screen only returns a camera scan.
    intent.putExtra("io.card.payment.suppressManual", true);
    intent.putExtra("io.card.payment.keepApplicationTheme", true);
    intent.putExtra("io.card.payment.intentSenderIsPayPal", false);
    // Expiry is scanned when visible but not required, so a result may carry no valid expiry;
    // onActivityResult checks isExpiryValid before using it.
    intent.putExtra("io.card.payment.requireExpiry", false);
    intent.putExtra("io.card.payment.scanExpiry", true);
    // CVV and postal code are not required and may come back null, which onActivityResult checks.
    intent.putExtra("io.card.payment.requireCVV", false);
    intent.putExtra("io.card.payment.requirePostalCode", false);
    intent.putExtra("io.card.payment.hideLogo", true);
    cardScanner.activity.startActivityForResult(intent, 1);
  }
  
  @Override
  public ButtonSource getScanButton()
  {
    return (ButtonSource)scanButton.getValue();
  }
  
  @Override
  public ChatInputSource getCardNumberField()
  {
    // Cast to CardInputField so the presenter gets the same instance the scan callback writes
    // into; the same holds for the CVV, expiry and postal code getters.
    return (PassengerAddCreditCardActivity.CardInputField)cardNumberField.getValue();
  }
  
  @Override
  public ChatInputSource getCvvField()
  {
    return (PassengerAddCreditCardActivity.CardInputField)cvvField.getValue();
  }
  
  @Override
  public ChatInputSource getExpiryDateField()
  {
    return (PassengerAddCreditCardActivity.CardInputField)expiryDateField.getValue();
  }
  
  @Override
  public ButtonSource getAddButton()
  {
    return (ButtonSource)addButton.getValue();
  }
  
  @Override
  public ChatInputSource getCardholderNameField()
  {
    return (ChatInputSource)cardholderNameField.getValue();
  }
  
  @Override
  public ChatInputSource getEmailField()
  {
    return (ChatInputSource)emailField.getValue();
  }
  
  @Override
  public ChatTitleSource getBillingAddressField()
  {
    return (ChatTitleSource)billingAddressField.getValue();
  }
  
  @Override
  public ChatInputSource getStreetAddressField()
  {
    return (ChatInputSource)streetAddressField.getValue();
  }
  
  @Override
  public ChatInputSource getCityField()
  {
    return (ChatInputSource)cityField.getValue();
  }
  
  @Override
  public ChatInputSource getPostalCodeField()
  {
    return (PassengerAddCreditCardActivity.CardInputField)postalCodeField.getValue();
  }
  
  @Override
  public ChatTitleSource getTitleField()
  {
    return (ChatTitleSource)titleField.getValue();
  }
  
  @Override
  public ViewSource getCountryImage()
  {
    return (ViewSource)countryImage.getValue();
  }
  
  @Override
  public ButtonSource getCountryButton()
  {
    return (ButtonSource)countryButton.getValue();
  }
  
  @Override
  public ChatInputSource getDniField()
  {
    return (ChatInputSource)dniField.getValue();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    
    CardScanner.CardScanCallback callback = cardScanner.callback;
    // Results with another request code, no data intent, or no scanResult extra (such as a
    // cancelled scan) are ignored, and pendingScanCallback stays set.
    if (callback != null && requestCode == 1 && data != null && data.hasExtra("io.card.payment.scanResult"))
    {
      // The finish callback runs before any card value is delivered, so the stored callback sees
      // the fields as they were before this scan's values arrive.
      callback.onScanFinished();
      CreditCard scanResult = (CreditCard)data.getParcelableExtra("io.card.payment.scanResult");
      if (scanResult != null)
      {
        String cardNumber = scanResult.cardNumber;
        callback.onCardNumber(cardNumber);
        if (scanResult.isExpiryValid()) {
          // Example: expiryMonth 7 and expiryYear 2027 give "7/27"; the month is not zero-padded
          // and only the last two year digits are kept, so 2005 gives "7/5".
          callback.onExpiryDate(scanResult.expiryMonth + "/" + scanResult.expiryYear % 100);
        }
        String cvv = scanResult.cvv;
        // A missing CVV or postal code leaves that field unchanged rather than clearing it.
        if (cvv != null) {
          callback.onCvv(cvv);
        }
        String postalCode = scanResult.postalCode;
        if (postalCode != null) {
          callback.onPostalCode(postalCode);
        }
      }
    }
  }
  
  /**
   * Input field that code can write to and that remembers the last written value, so a listener
   * bound later still receives it once.
   */
  public static final class CardInputField
    extends ChatInputView
  {
    public Consumer<String> listener;
    public String pendingValue;
    public boolean hasPendingValue;
    
    public CardInputField(Activity activity, int id)
    {
      super(activity, id);
    }
    
    @Override
    public void setListener(Consumer<String> listener)
    {
      // Stores the listener both in the inherited field and in the local copy that updateValue
      // notifies.
      inputListener = listener;
      
      this.listener = listener;
      
      // hand a value that was set before the listener was bound to the new listener
      if (hasPendingValue)
      {
        // Cleared before delivery so one pending value reaches at most one newly bound listener.
        hasPendingValue = false;
        if (listener != null) {
          listener.accept(pendingValue);
        }
      }
    }
    
    public final void updateValue(String value)
    {
      // Marked pending even when a listener is already bound, so the next setListener call
      // delivers this value once more.
      hasPendingValue = true;
      pendingValue = value;
      
      // Updates the visible text first, then notifies the bound listener, if any, with the same
      // value.
      setValue(value);
      
      Consumer<String> consumer = listener;
      if (consumer != null) {
        consumer.accept(value);
      }
    }
  }
  
  /**
   * Button whose label lives in a child TextView of its ViewGroup, so setValue writes the text
   * there instead of onto the button itself.
   */
  public static final class CountryButtonField
    extends ButtonView<ViewGroup>
  {
    public final TextView countryText;
    
    public CountryButtonField(Activity activity, int id)
    {
      super(activity, id);
      
      // Looked up once in the constructor, so the button's layout must contain
      // add_card_country_text; otherwise the cast yields null and setValue throws.
      View findViewById = ((ViewGroup)view).findViewById(R.id.add_card_country_text);
      
      countryText = ((TextView)findViewById);
    }
    
    @Override
    public void setValue(String value)
    {
      countryText.setText(value);
    }
  }
}
