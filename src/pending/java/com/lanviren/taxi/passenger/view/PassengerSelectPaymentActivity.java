/*
 * Payment selection screen: onCreate sets a buttons layout and registers its add-card and done
 * buttons with setupButton, and the presenter reads the card list and both buttons through the
 * getters. Each of the three views is a kotlin.Lazy built on first access from this activity and
 * its view id. Card rows are bound by CardViewHolder, which combines an icon, a number label, an
 * expiration label styled by state, a CardToggle for selection and a ResubmitButton.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import activity.ButtonsActivity;
import com.itsmyride.passenger.R;
import component.Screens;
import listitem.ButtonItemAdapter;
import listview.ChatListView;
import selectpayment.SelectPaymentView;
import vh.ScreenAction;
import vh.ScreenState;
import drawables.Backgrounds;
import ui.ButtonItemPresenter;
import sources.ButtonSource;
import vc.ChatListSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import ui.IconSource;
import util.ActivityUtils;
import se.ButtonView;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;

public final class PassengerSelectPaymentActivity
  extends ButtonsActivity<ScreenState, ScreenAction, Screens.ScreenComponent<?>>
  implements SelectPaymentView {

  public final kotlin.Lazy paymentsList = new nm.LazyImpl<>(new PaymentsListFactory());

  private final class PaymentsListFactory
    extends kotlin.jvm.internal.Lambda implements um.a_2 {
    PaymentsListFactory() {
      super(0);
    }

    @Override
    public ChatListView<?> invoke() {
      // The adapter pairs the card_item layout with CardHolderFactory; unlike the coupon list, no
      // spacing object is given.
      return new ChatListView<>(
        PassengerSelectPaymentActivity.this,
        R.id.select_payment_payments,
        new ButtonItemAdapter(R.layout.card_item, CardHolderFactory.INSTANCE),
        null,
        true,
        null,
        null,
        104
      );
    }
  }

  @Override
  public ChatListSource getPaymentsList() {
    // Both the cast and the return type are raw, so nothing here checks the list's element type.
    return (ChatListView) paymentsList.getValue();
  }

  public final kotlin.Lazy doneButton = new nm.LazyImpl<>(new DoneButtonFactory());

  public final class DoneButtonFactory
    extends kotlin.jvm.internal.Lambda implements um.a_2 {
    public DoneButtonFactory() {
      super(0);
    }

    @Override
    public ButtonView<?> invoke() {
      return new ButtonView<>(
        PassengerSelectPaymentActivity.this,
        R.id.select_payment_done
      );
    }
  }

  @Override
  public ButtonSource getDoneButton() {
    return (ButtonView) doneButton.getValue();
  }

  public final kotlin.Lazy addCardButton = new nm.LazyImpl<>(new AddCardButtonFactory());

  private final class AddCardButtonFactory
    extends kotlin.jvm.internal.Lambda implements um.a_2 {
    AddCardButtonFactory() {
      super(0);
    }

    @Override
    public ButtonView<?> invoke() {
      return new ButtonView<>(
        PassengerSelectPaymentActivity.this,
        R.id.select_payment_add_card
      );
    }
  }

  @Override
  public ButtonSource getAddCardButton() {
    return (ButtonView) addCardButton.getValue();
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityUtils.setButtonsContentLayout(this, R.layout.passenger_select_payment);
    // Runs after the layout is set, so the views with these ids already exist.
    setupButton(R.id.select_payment_add_card);
    setupButton(R.id.select_payment_done);
  }

  public static final class CardViewHolder extends RecyclerView.ViewHolder
    implements SelectPaymentView.CardHolderContract {

    public final IconSource icon;

    public final ChatTitleSource number;

    public final DemoPresenter selection;

    public final ButtonItemPresenter expiration;

    public final DemoPresenter resubmit;

    /**
     * tick is a public field with no getter in the contract, so only code holding a CardViewHolder
     * reaches it.
     */
    public final ImageView tick;

    public CardViewHolder(View holder) {
      super(holder);
      final Context context = holder.getContext();
      vm.g_2.d(context, "itemView.context");
      holder.setBackground(Backgrounds.itemBackground(context));
      tick = (ImageView) holder.findViewById(R.id.card_tick_selected);
      icon = new ImageViewAdapter<>(holder, R.id.card_icon);
      number = new TextViewAdapter(holder, R.id.card_number);
      // Styled by ExpirationTextView: the first two states use card_expiration and the third uses
      // card_expiration_expired.
      expiration = new ExpirationTextView(holder, R.id.card_expiration_date);
      selection = new CardToggle(holder, this);
      // Showing or hiding resubmit also shows or hides the row's non-active overlay.
      resubmit = new ResubmitButton(holder, R.id.card_resubmit);
    }

    @Override
    public IconSource getIcon() {
      return icon;
    }

    @Override
    public DemoPresenter getSelection() {
      return selection;
    }

    @Override
    public DemoPresenter getResubmit() {
      return resubmit;
    }

    /**
     * The contract's name() is served by the card number label.
     */
    @Override
    public ChatTitleSource name() {
      return number;
    }

    @Override
    public ButtonItemPresenter getExpiration() {
      return expiration;
    }
  }
}
