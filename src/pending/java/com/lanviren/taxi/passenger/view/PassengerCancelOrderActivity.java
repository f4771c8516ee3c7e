/*
 * Screen that lists order-cancellation reasons under a title and can open a support email. The
 * title and the reasons list are each built by a Function0 wrapped in a Lazy, so their
 * findViewById lookups wait until getTitleView or getReasonsList first asks, which must come after
 * onCreate has set the passenger_cancel_order layout. Each reason row is a ReasonViewHolder whose
 * text adapter is bound to its own item view.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import fj.CancelOrderView;
import il.PassengerBaseActivity;
import kotlin.Lazy;
import nm.LazyImpl;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import re.LayoutItemAdapter;
import widget.TextViewAdapter;
import te.SimpleRecyclerListPresenter;
import kotlin.jvm.functions.Function0;
import sources.ChatTitleSource;
import vc.ItemListSource;
import vh.ScreenAction;
import vh.ScreenState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PassengerCancelOrderActivity extends PassengerBaseActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements CancelOrderView {

    public final Lazy titleLazy;

    public final Lazy reasonsListLazy;

    public PassengerCancelOrderActivity() {
        final class TitleFactory extends Lambda implements Function0 {
            TitleFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new TextViewAdapter<>((TextView) PassengerCancelOrderActivity.this.findViewById(R.id.cancel_order_page_title));
            }
        }
        // Deferred because the title view does not exist until onCreate sets the content layout.
        titleLazy = new LazyImpl<>(new TitleFactory());

        final class ReasonsListFactory extends Lambda implements Function0 {
            ReasonsListFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                PassengerCancelOrderActivity cancelOrder = PassengerCancelOrderActivity.this;
                // Rows are inflated from cancel_order_reason_item and turned into holders by the
                // shared CancelReasonHolderFactory instance.
                CancelReasonHolderFactory fromMapper = CancelReasonHolderFactory.INSTANCE;
                LayoutItemAdapter adapter = new LayoutItemAdapter(R.layout.cancel_order_reason_item, fromMapper);
                return new SimpleRecyclerListPresenter<>(cancelOrder, R.id.cancel_order_reasons_items_list, adapter, 0, false, null, 56);
            }
        }
        reasonsListLazy = new LazyImpl<>(new ReasonsListFactory());
    }

    @Override
    public ChatTitleSource getTitleView() {
        return (TextViewAdapter) titleLazy.getValue();
    }

    @Override
    public ItemListSource getReasonsList() {
        // The cast relies on SimpleRecyclerListPresenter implementing ItemListSource.
        return (SimpleRecyclerListPresenter) reasonsListLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setContentLayout(this, R.layout.passenger_cancel_order);
    }

    @Override
    public void createSupport(String email, String subject, String body) {
        // Only the address is null-checked: a null email fails here, while subject and body pass
        // through to sendEmail unchecked.
        Intrinsics.checkNotNullParameter(email, "email");
        ActivityUtils.sendEmail(this, email, subject, body);
    }

    public static final class ReasonViewHolder extends RecyclerView.ViewHolder implements CancelOrderView.ReasonItem {

        public final ChatTitleSource reasonText;

        public ReasonViewHolder(View view) {
            super(view);
            // Built eagerly for each row, since the item view is already inflated when the holder
            // is created.
            this.reasonText = new TextViewAdapter<>(view, R.id.cancel_order_reason_item_text);
        }

        @Override
        public ChatTitleSource getReasonText() {
            return reasonText;
        }
    }
}
