/*
 * Address selection screen: onCreate sets the layout unless the activity is already finishing, and
 * the presenter reads an address input and a hints list through the getters. Both views are
 * kotlin.Lazy values built on first access from this activity and their view ids. getHintsSection
 * and getHintsItems read the button and the items of one shared HintsListView, so either call
 * builds it for both. AddressHintsFactory supplies that list with its two row layouts, the lookup
 * of the select-on-map label and an AddressHintViewHolder for each hint row, which wraps the two
 * address lines.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import activity.BaseActivity;
import com.itsmyride.passenger.R;
import component.Screens;
import compound.HintsListView;
import vb.ChatMessageWrapper;
import item.ItemData;
import selectaddress.SelectAddressView;
import vh.ScreenAction;
import vh.ScreenState;
import sources.ButtonSource;
import sources.ChatInputSource;
import vc.ChatListSource;
import sources.ChatTitleSource;
import util.ActivityUtils;
import widget.ChatInputView;
import widget.TextViewAdapter;

public final class PassengerSelectAddressActivity extends BaseActivity<ScreenState, ScreenAction, Screens.ScreenComponent<?>>
  implements SelectAddressView {

  public final kotlin.Lazy addressEdit = new nm.LazyImpl<>(new AddressEditFactory());

  private final class AddressEditFactory extends kotlin.jvm.internal.Lambda implements um.a_2 {
    AddressEditFactory() {
      super(0);
    }

    @Override
    public ChatInputView invoke() {
      return new ChatInputView(
        PassengerSelectAddressActivity.this,
        R.id.select_address_edit
      );
    }
  }

  @Override
  public ChatInputSource getAddressEdit() {
    return (ChatInputSource) addressEdit.getValue();
  }

  public final kotlin.Lazy hintsAdapter = new nm.LazyImpl<>(new HintsAdapterFactory());

  private final class HintsAdapterFactory extends kotlin.jvm.internal.Lambda implements um.a_2 {
    HintsAdapterFactory() {
      super(0);
    }

    @Override
    public HintsListView<?> invoke() {
      // The list view is given a new AddressHintsFactory, which describes how its rows are laid
      // out and bound.
      return new HintsListView<>(
        PassengerSelectAddressActivity.this,
        R.id.select_address_hints_list,
        new AddressHintsFactory()
      );
    }
  }

  @Override
  public ButtonSource getHintsSection() {
    return ((HintsListView) hintsAdapter.getValue()).button;
  }

  @Override
  public ChatListSource<ChatMessageWrapper<SelectAddressView.AddressHintHolderContract, ItemData>> getHintsItems() {
    return ((HintsListView) hintsAdapter.getValue()).items;
  }

  public static final class AddressHintsFactory implements HintsListView.AddressHintsAdapterContract {
    @Override
    public TextView findSelectOnMapView(final View item) {
      // The cast throws ClassCastException if the view with this id is not a TextView.
      final View view = item.findViewById(R.id.select_address_select_on_map);
      vm.g_2.d(view, "item.findViewById(R.id.s…ct_address_select_on_map)");
      return (TextView) view;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final View item) {
      // Each hint row gets its own holder, which looks up both address labels once, at
      // construction.
      return new AddressHintViewHolder(item);
    }

    @Override
    public int getSelectOnMapLayout() {
      return R.layout.select_address_select_on_map_item;
    }

    @Override
    public int getHintLayout() {
      return R.layout.select_address_hint_item;
    }
  }

  public static final class AddressHintViewHolder extends RecyclerView.ViewHolder
    implements SelectAddressView.AddressHintHolderContract {

    public final ChatTitleSource firstLine;

    public final ChatTitleSource secondLine;

    public AddressHintViewHolder(final View view) {
      super(view);
      firstLine = new TextViewAdapter(view, R.id.address_cell_first_address_line);
      secondLine = new TextViewAdapter(view, R.id.address_cell_second_address_line);
    }

    @Override
    public ChatTitleSource getFirstLine() {
      return firstLine;
    }

    @Override
    public ChatTitleSource getSecondLine() {
      return secondLine;
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Returns before setting the layout once the activity is finishing, so a screen that is
    // closing never gets its passenger_select_address layout.
    if(isFinishing()) return;
    ActivityUtils.setContentLayout(this, R.layout.passenger_select_address);
  }
}
