/*
 * Transactions screen with a title, a horizontal row of filter items, a vertical sectioned list of
 * transactions and an empty-state placeholder. Every widget and both list controllers are created
 * lazily and reach the presenter through the TransactionsView getters. The filter controller wraps
 * the RecyclerView held in filterListView$delegate, while the list controller looks its list up by
 * id and covers all ItemType values. The nested holders implement the TransactionsView item
 * interfaces for filter chips, header rows and transaction rows. onCreate installs the
 * transactions layout and then registers the placeholder id.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.chip.ImageTextChip;

import adapters.MultiTypeAdapterFactory;
import adapters.SingleTypeAdapterFactory;
import widget.DemoView;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;
import decorations.DividerDecoration;
import filters.FilterValue;
import kotlin.Lazy;
import vb.ChatMessageWrapper;
import listmodels.SectionedListModel;
import lists.ActivityListController;
import lists.ItemSpacing;
import lists.ListController;
import lists.RecyclerListController;
import mvp.MvpActivity;
import vh.ScreenAction;
import vh.ScreenState;
import ui.ButtonItemPresenter;
import vc.ChatListSource;
import sources.ChatTitleSource;
import sources.ImageSource;
import sources.SectionedListSource;
import tasks.HolderTask;
import app.theme.MetricsFactory;
import transactions.TransactionsView;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;

public final class CustomerTransactionsActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements TransactionsView {
    public static final int VIEW_TYPE_DEFAULT = 0;
    public final Lazy title$delegate = q4.a_2.I(() -> new TextViewAdapter<>(this, R.id.transactions_title));
    public final Lazy filterController$delegate = new nm.LazyImpl<>(() -> {
        // The lambda reads filterListView$delegate when it runs, not when this field is
        // initialised, so it can use a field declared further down.
        Object value = this.filterListView$delegate.getValue();
        RecyclerView view = (RecyclerView) value;
        FilterViewHolderFactory holderFactory = new FilterViewHolderFactory(this);
        SingleTypeAdapterFactory adapterFactory = new SingleTypeAdapterFactory(R.layout.transactions_filter_item, holderFactory);
        // horizontal filter chips
        LinearLayoutManager manager = new LinearLayoutManager(this, 0, false);
        Resources resources = getResources();
        Integer integer = R.dimen.size_L;
        ItemSpacing spacing = new ItemSpacing(resources, R.dimen.size_XS, integer);
        // 32: mask of the arguments left at their defaults
        ListController controller = new RecyclerListController<>(view, adapterFactory, manager, false, spacing, null, 32);
        // The flag is set inside the lambda, so it is already false when the controller first
        // reaches a caller.
        controller.scrollEnabled = false;
        return controller;
    });
    public final Lazy listController$delegate = new nm.LazyImpl<>(() -> {
        TransactionsView.ItemType[] itemTypes = TransactionsView.ItemType.values();
        TransactionViewHolderFactory holderFactory = new TransactionViewHolderFactory(this);
        MultiTypeAdapterFactory adapterFactory = new MultiTypeAdapterFactory<>(itemTypes, holderFactory);
        // vertical transaction list
        LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
        Integer integer = R.dimen.size_L;
        // The divider colour is entry 5 of the theme's neutral palette and is resolved only once,
        // when the controller is first built.
        int dividerColor = MetricsFactory.Companion.get(this).neutralPalette.getColor(5);
        TransactionDividerRule dividerRule = TransactionDividerRule.INSTANCE;
        DividerDecoration divider = new DividerDecoration(this, R.dimen.contour_size_XS, integer, dividerColor, dividerRule);
        // 192: mask of the arguments left at their defaults
        return new ActivityListController<>(this, R.id.transactions_list, adapterFactory, manager, false, divider, false, null, 192);
    });
    public final Lazy emptyPlaceholder$delegate = new nm.LazyImpl<>(() -> new EmptyPlaceholderView(this, R.id.transactions_empty_placeholder));
    public final Lazy filterListView$delegate = new nm.LazyImpl<>(() -> (RecyclerView) findViewById(R.id.transactions_filter_list));

    /**
     * Filter item backed by an ImageTextChip. Its icon goes through ChipIconView, so a null icon
     * hides the icon and switches the label's left padding.
     */
    public static final class ChipViewHolder extends RecyclerView.ViewHolder implements TransactionsView.FilterItemView {
        public static final int VIEW_TYPE_CHIP = 0;
        public final RecyclerView recyclerView;
        public final ImageSource iconView;
        public final ChatTitleSource textView;

        public ChipViewHolder(ImageTextChip imageTextChip, RecyclerView recyclerView) {
            super(imageTextChip);
            this.recyclerView = recyclerView;
            // The chip supplies its own image and text children, so the holder needs no id
            // lookups.
            ImageView imageView = imageTextChip.getImageView();
            this.iconView = new ChipIconView(imageTextChip, imageView);
            TextView chipText = imageTextChip.getTextView();
            this.textView = new TextViewAdapter<>(chipText);
        }

        @Override
        public ImageSource getIconView() {
            return this.iconView;
        }

        @Override
        public ChatTitleSource getTextView() {
            return this.textView;
        }

        @Override
        public void setChecked(boolean z) {
            this.itemView.setSelected(z);
            if (z) {
                this.itemView.post(new HolderTask(this, 12));
            }
        }
    }

    /**
     * Placeholder adapter that writes its value into the inner transactions_empty_placeholder_text
     * view rather than into the root view it wraps.
     */
    public static final class EmptyPlaceholderView extends DemoView<View> implements ChatTitleSource {
        public final TextView placeholderText;

        public EmptyPlaceholderView(Activity activity, int LazyImpl) {
            super(activity, LazyImpl);
            View findViewById = view.findViewById(R.id.transactions_empty_placeholder_text);
            this.placeholderText = (TextView) findViewById;
        }

        @Override
        public void setValue(Object value) {
            String str = (String) value;
            this.placeholderText.setText(str);
        }
    }

    /**
     * Header row whose whole item view is the TextView being bound.
     */
    public static final class TextViewHolder extends RecyclerView.ViewHolder implements TransactionsView.HeaderItemView {
        public final ChatTitleSource textView;

        public TextViewHolder(TextView textView) {
            super(textView);
            this.textView = new TextViewAdapter<>(textView);
        }

        @Override
        public ChatTitleSource getTextView() {
            return this.textView;
        }
    }

    /**
     * Transaction row whose three children are found once per holder, so a recycled row reuses
     * them. DateTextView colours the date by its enabled state, and AmountTextView colours the
     * amount by its status.
     */
    public static final class TransactionViewHolder extends RecyclerView.ViewHolder implements TransactionsView.TransactionItemView {
        public final ButtonItemPresenter amountView;
        public final ImageSource iconView;
        public final ChatTitleSource dateView;

        public TransactionViewHolder(View view) {
            super(view);
            this.iconView = new ImageViewAdapter<>(view, R.id.transaction_icon);
            this.dateView = new DateTextView(view, R.id.transaction_date);
            this.amountView = new AmountTextView(view, R.id.transaction_amount);
        }

        @Override
        public ButtonItemPresenter getAmountView() {
            return this.amountView;
        }

        @Override
        public ImageSource getIconView() {
            return this.iconView;
        }

        @Override
        public ChatTitleSource getDateView() {
            return this.dateView;
        }
    }

    @Override
    public ChatTitleSource getTitle() {
        return (ChatTitleSource) this.title$delegate.getValue();
    }

    @Override
    public ChatListSource<ChatMessageWrapper<TransactionsView.FilterItemView, FilterValue>> getFilterController() {
        return (ChatListSource) this.filterController$delegate.getValue();
    }

    @Override
    public ChatTitleSource getEmptyPlaceholder() {
        return (ChatTitleSource) this.emptyPlaceholder$delegate.getValue();
    }

    @Override
    public SectionedListSource<SectionedListModel<TransactionsView.HeaderItemView, TransactionsView.TransactionItemView, TransactionsView.ItemType>> getListController() {
        return (SectionedListSource) this.listController$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The placeholder id is registered only after the layout has been installed.
        ActivityUtils.setScreenContent(this, R.layout.transactions);
        ActivityUtils.setEmptyPlaceholder(this, R.id.transactions_empty_placeholder);
    }
}
