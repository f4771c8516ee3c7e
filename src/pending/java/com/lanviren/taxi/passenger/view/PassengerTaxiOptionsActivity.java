/*
 * Taxi options screen: onCreate sets a buttons layout, registers the deselect-all and done buttons
 * with setupButton and adds a divider decoration to the options list. The options list and both
 * buttons are kotlin.Lazy values built on first access from this activity and their view ids. Each
 * option row is bound by an OptionViewHolder, whose OptionToggle recolours the row's name and icon
 * and shows or hides its tick through that holder.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import activity.ButtonsActivity;
import com.itsmyride.passenger.R;
import component.Screens;
import vb.ChatMessageWrapper;
import decorations.DividerDecoration;
import item.ItemData;
import listitem.ButtonItemAdapter;
import listview.ChatListView;
import vh.ScreenAction;
import vh.ScreenState;
import taxioptions.TaxiOptionsView;
import sources.ButtonSource;
import vc.ChatListSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import util.ActivityUtils;
import se.ButtonView;
import widget.TextViewAdapter;

public final class PassengerTaxiOptionsActivity extends ButtonsActivity<ScreenState, ScreenAction, Screens.ScreenComponent<TaxiOptionsView>> implements TaxiOptionsView {

  public final kotlin.Lazy optionsList = new nm.LazyImpl<>(new OptionsListFactory());

  private final class OptionsListFactory extends kotlin.jvm.internal.Lambda implements um.a_2 {
    OptionsListFactory() {
      super(0);
    }

    @Override
    public ChatListView<?> invoke() {
      // The adapter pairs the taxi_option_item layout with OptionHolderFactory and is given no
      // spacing object; the divider is added to the RecyclerView in onCreate instead.
      return new ChatListView<>(
              PassengerTaxiOptionsActivity.this,
              R.id.taxi_options_options_list,
              new ButtonItemAdapter(R.layout.taxi_option_item, OptionHolderFactory.INSTANCE),
              null,
              true,
              null,
              null,
              104
      );
    }
  }

  @Override
  public ChatListSource<ChatMessageWrapper<TaxiOptionsView.OptionHolderContract, ItemData>> getOptionsList() {
    // Cast straight to the interface, unchecked, since the lazy value is untyped.
    return (ChatListSource) optionsList.getValue();
  }

  public final kotlin.Lazy doneButton = new nm.LazyImpl<>(new DoneButtonFactory());

  private final class DoneButtonFactory extends kotlin.jvm.internal.Lambda implements um.a_2 {
    DoneButtonFactory() {
      super(0);
    }

    @Override
    public ButtonView<?> invoke() {
      return new ButtonView<>(PassengerTaxiOptionsActivity.this, R.id.taxi_options_done);
    }
  }

  @Override
  public ButtonSource getDoneButton() {
    return (ButtonView) doneButton.getValue();
  }

  public final kotlin.Lazy deselectAllButton = new nm.LazyImpl<>(new DeselectAllButtonFactory());

  private final class DeselectAllButtonFactory extends kotlin.jvm.internal.Lambda implements um.a_2 {
    DeselectAllButtonFactory() {
      super(0);
    }

    @Override
    public ButtonView<?> invoke() {
      return new ButtonView<>(PassengerTaxiOptionsActivity.this, R.id.taxi_options_deselect_all);
    }
  }

  @Override
  public ButtonSource getDeselectAllButton() {
    return (ButtonView) deselectAllButton.getValue();
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A finishing activity returns before its layout, buttons and divider are set up, so the
    // findViewById below never runs without the layout.
    if(isFinishing()) return;
    ActivityUtils.setButtonsContentLayout(this, R.layout.passenger_taxi_options);
    setupButton(R.id.taxi_options_deselect_all);
    setupButton(R.id.taxi_options_done);
    // The decoration goes on the RecyclerView found by the same id optionsList uses, and it is
    // attached directly, whether or not the lazy list has been built yet.
    final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.taxi_options_options_list);
    recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.passenger_options_list_divider));
  }

  public static final class OptionViewHolder extends RecyclerView.ViewHolder implements TaxiOptionsView.OptionHolderContract {

    public final ImageView icon;

    public final ImageView tick;

    public final TextView name;

    public final ChatTitleSource nameLabel;

    public final OptionToggle selection;

    public OptionViewHolder(final View view) {
      super(view);
      // name and nameLabel refer to the same TextView: the raw view lets OptionToggle set its
      // colour, and the adapter exposes it to the contract as a ChatTitleSource.
      name = (TextView) view.findViewById(R.id.taxi_option_name);
      icon = (ImageView) view.findViewById(R.id.taxi_option_icon);
      tick = (ImageView) view.findViewById(R.id.taxi_option_tick);
      nameLabel = new TextViewAdapter(view, R.id.taxi_option_name);
      // The toggle keeps this holder and reads name, icon and tick in setVisible, so the row
      // layout must contain all three ids.
      selection = new OptionToggle(view, this);
    }

    @Override
    public DemoPresenter getSelection() {
      return selection;
    }

    @Override
    public ChatTitleSource getNameLabel() {
      return nameLabel;
    }
  }
}
