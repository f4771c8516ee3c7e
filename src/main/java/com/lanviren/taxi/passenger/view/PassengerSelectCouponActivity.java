/*
 * Coupon selection screen: an MVP activity that sets its layout in onCreate and hands the
 * presenter a coupon list through getCouponList. The list view is created on the first read of
 * couponList, from this activity and the list's view id, not when the activity is constructed.
 * Each row is bound by a CouponViewHolder, which wraps the row's discount and company labels and
 * leaves selection to a CouponToggle built with the row and the holder.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import mvp.MvpActivity;
import com.itsmyride.passenger.R;
import component.Screens;
import vb.ChatMessageWrapper;
import item.ItemData;
import listitem.ButtonItemAdapter;
import te.ChatListSpacing;
import listview.ChatListView;
import selectcoupon.SelectCouponView;
import vh.ScreenAction;
import vh.ScreenState;
import drawables.Backgrounds;
import vc.ChatListSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import util.ActivityUtils;
import widget.TextViewAdapter;

public final class PassengerSelectCouponActivity
  extends MvpActivity<ScreenState, ScreenAction, Screens.ScreenComponent<SelectCouponView>>
  implements SelectCouponView {

  /**
   * Held as a kotlin.Lazy so the list view is built on first access instead of during
   * construction, when the activity has no content view yet.
   */
  public final kotlin.Lazy couponList = new nm.LazyImpl<>(new CouponListFactory());

  private final class CouponListFactory
    extends kotlin.jvm.internal.Lambda implements um.a_2 {
    CouponListFactory() {
      super(0);
    }

    @Override
    public ChatListView<?> invoke() {
      // The adapter pairs the select_coupon_item layout with CouponHolderFactory, and the list is
      // spaced by a ChatListSpacing built from the size_S dimension.
      final ButtonItemAdapter itemAdapter = new ButtonItemAdapter(R.layout.select_coupon_item, CouponHolderFactory.INSTANCE);
      final Resources resources = getResources();
      vm.g_2.d(resources, "resources");
      return new ChatListView<>(
        PassengerSelectCouponActivity.this,
        R.id.select_coupon_list,
        itemAdapter,
        null,
        false,
        new ChatListSpacing(resources, R.dimen.size_S, null),
        null,
        88
      );
    }
  }

  @Override
  public ChatListSource<ChatMessageWrapper<SelectCouponView.CouponHolderContract, ItemData>> getCouponList() {
    // The lazy value is untyped, so this raw cast returns the list under the generic type without
    // checking its element types.
    return (ChatListView) couponList.getValue();
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityUtils.setContentLayout(this, R.layout.passenger_select_coupon);
  }

  public static final class CouponViewHolder extends RecyclerView.ViewHolder
    implements SelectCouponView.CouponHolderContract {

    public final DemoPresenter selection;

    public final ChatTitleSource discount;

    public final ChatTitleSource companyName;

    /**
     * disabledForeground and tick are public fields with no getter in the contract, so only code
     * holding a CouponViewHolder reaches them.
     */
    public final View disabledForeground;

    public final ImageView tick;

    public CouponViewHolder(final View view) {
      super(view);
      final Context context = view.getContext();
      vm.g_2.d(context, "itemView.context");
      view.setBackground(Backgrounds.itemBackground(context));
      tick = (ImageView) view.findViewById(R.id.coupon_tick);
      disabledForeground = view.findViewById(R.id.coupon_disabled_foreground);
      discount = new TextViewAdapter(view, R.id.coupon_discount);
      companyName = new TextViewAdapter(view, R.id.coupon_companyName);
      // Assigned last, so the holder handed to the toggle already has its tick, overlay and labels
      // set.
      selection = new CouponToggle(view, this);
    }

    @Override
    public DemoPresenter getSelection() {
      return selection;
    }

    @Override
    public ChatTitleSource getCompanyName() {
      return companyName;
    }

    @Override
    public ChatTitleSource getDiscount() {
      return discount;
    }
  }
}
