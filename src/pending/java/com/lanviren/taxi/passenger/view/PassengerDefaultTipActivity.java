/*
 * Bottom sheet that offers tip options in a horizontal list with a cancel button. The cancel
 * button, the RecyclerView and its presenter are three Lazy values filled on first use. The
 * presenter's factory reads the RecyclerView lazy, so getTipsList resolves both, and every view
 * lookup depends on onCreate having set the passenger_default_tip sheet layout. Each row is a
 * TipViewHolder whose text and selector are themselves lazy.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import hg.AppTheme;
import il.BottomSheetBaseActivity;
import kotlin.Lazy;
import nm.LazyImpl;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import listitem.ButtonItemAdapter;
import app.drawables.ButtonBackgrounds;
import se.ButtonView;
import widget.TextViewAdapter;
import te.ChatListSpacing;
import te.RecyclerListPresenter;
import api.TipOption;
import uk.DefaultTipView;
import kotlin.jvm.functions.Function0;
import vb.ChatMessageWrapper;
import sources.ButtonSource;
import vc.ChatListSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import vh.ScreenAction;
import vh.ScreenState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PassengerDefaultTipActivity extends BottomSheetBaseActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<DefaultTipView>> implements DefaultTipView {
    public final Lazy cancelButtonLazy;
    public final Lazy tipsListLazy;
    public final Lazy tipsListViewLazy;

    public PassengerDefaultTipActivity() {
        final class CancelButtonFactory extends Lambda implements Function0 {
            CancelButtonFactory() {
                super(0);
            }

            @Override
            public ButtonView invoke() {
                return new ButtonView<>(PassengerDefaultTipActivity.this, R.id.default_tip_cancel);
            }
        }
        // Uses the same view id that onCreate passes to bindDismissButton.
        cancelButtonLazy = new LazyImpl<ButtonView>(new CancelButtonFactory());

        final class TipsListFactory extends Lambda implements Function0 {
            TipsListFactory() {
                super(0);
            }

            @Override
            public RecyclerListPresenter invoke() {
                // tipsListViewLazy is assigned later in the constructor, and reading it here works
                // because invoke only runs on getValue, after construction. The null check fails
                // fast if the list is requested before the layout exists.
                Object listView = PassengerDefaultTipActivity.this.tipsListViewLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(listView, "<get-tipsListView>(...)");
                RecyclerView tipsListView = (RecyclerView) listView;
                PassengerDefaultTipActivity activity = PassengerDefaultTipActivity.this;
                // Each tip row's holder is created through TipHolderFactory, which receives this
                // activity.
                TipHolderFactory tipClickHandler = new TipHolderFactory(activity);
                ButtonItemAdapter adapter = new ButtonItemAdapter(R.layout.tip_item, tipClickHandler);
                // Orientation 0 is horizontal and reverseLayout is false, so tips run left to
                // right.
                LinearLayoutManager layoutMgr = new LinearLayoutManager(activity, 0, false);
                Resources resources = PassengerDefaultTipActivity.this.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");

                // Item spacing is derived from the size_S and size_L dimension resources.
                return new RecyclerListPresenter<>(tipsListView, adapter, layoutMgr, true, new ChatListSpacing(resources, R.dimen.size_S, Integer.valueOf(R.dimen.size_L)), null, 32);
            }
        }
        tipsListLazy = new LazyImpl<RecyclerListPresenter>(new TipsListFactory());

        final class TipsListViewFactory extends Lambda implements Function0 {
            TipsListViewFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return (RecyclerView) PassengerDefaultTipActivity.this.findViewById(R.id.default_tip_tips_list);
            }
        }
        tipsListViewLazy = new LazyImpl<RecyclerView>(new TipsListViewFactory());
    }

    @Override
    public ChatListSource<ChatMessageWrapper<DefaultTipView.TipItem, TipOption>> getTipsList() {
        return (ChatListSource) tipsListLazy.getValue();
    }

    @Override
    public ButtonSource getCancelButton() {
        return (ButtonView) cancelButtonLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If super.onCreate left the activity finishing, the layout is not inflated and the
        // dismiss button is not bound.
        if (this.isFinishing()) {
            return;
        }
        ActivityUtils.setSheetContentLayout(this, R.layout.passenger_default_tip);
        this.bindDismissButton(R.id.default_tip_cancel);
    }

    public static final class TipViewHolder extends RecyclerView.ViewHolder implements DefaultTipView.TipItem {
        public final Lazy tipSelector;
        public final Lazy tipText;

        /**
         * Styling is applied eagerly because it needs only the button itself, while the tip text
         * and selector wait for first use.
         */
        public TipViewHolder(Button itemView, RecyclerView recyclerView) {
            super(itemView);
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // A fresh background is created from the item's context for every holder, and the text
            // color is resolved from the app palette against that same context.
            itemView.setBackground(ButtonBackgrounds.create(context));
            AppTheme.Palette palette = AppTheme.palette;
            Context themeContext = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(themeContext, "itemView.context");
            itemView.setTextColor(palette.buttonText.resolve(themeContext));

            TipButtonText textFactory = new TipButtonText(itemView);
            this.tipText = new LazyImpl<>(textFactory);
            // The selector factory gets the row button, the parent list and this holder.
            TipSelectorFactory tipSelectorFactory = new TipSelectorFactory(itemView, recyclerView, this);
            this.tipSelector = new LazyImpl<>(tipSelectorFactory);
        }

        @Override
        public ChatTitleSource getTipText() {
            // On the first call this resolves to an adapter over the tip_button view inside this
            // row.
            return (TextViewAdapter) tipText.getValue();
        }

        @Override
        public DemoPresenter getTipSelector() {
            return (TipSelector) tipSelector.getValue();
        }

    }
}
