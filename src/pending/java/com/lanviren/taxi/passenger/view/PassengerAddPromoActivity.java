/*
 * Hosts the passenger screen for entering a promo code and gives a presenter its code input and
 * activate button through the AddPromoView getters. Both widgets are built lazily from ids in the
 * passenger_add_promo layout, which onCreate sets.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.itsmyride.passenger.R;

import mvp.MvpActivity;
import vh.ScreenAction;
import vh.ScreenState;
import viewmodel.ChatViewModelState;
import promo.AddPromoView;
import sources.ButtonSource;
import sources.ChatInputSource;
import se.ButtonView;
import widget.ChatInputView;
import util.ActivityUtils;

public final class PassengerAddPromoActivity
  extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>>
  implements AddPromoView
{
  public final kotlin.Lazy activateButton;
  public final kotlin.Lazy promoCodeField;
  
  public PassengerAddPromoActivity()
  {
    // Each lazy builds its wrapper from the given id on first read and reuses it afterwards.
    promoCodeField = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ChatInputView(PassengerAddPromoActivity.this, R.id.add_promo_promo_code);
      }
    });
    activateButton = new nm.LazyImpl<>(new um.a_2()
    {
      @Override
      public final Object invoke()
      {
        return new ButtonView<>(PassengerAddPromoActivity.this, R.id.add_promo_activate);
      }
    });
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must run before either getter is read, since the lazy widgets are built from ids in this
    // layout.
    ActivityUtils.setContentLayout(this, R.layout.passenger_add_promo);
  }
  
  @Override
  public ButtonSource getActivateButton()
  {
    return (ButtonView)activateButton.getValue();
  }
  
  @Override
  public ChatInputSource getPromoCodeField()
  {
    return (ChatInputView)promoCodeField.getValue();
  }
}
