/*
 * Backs the fares screen, built from several lazily created parts and served through FaresView
 * accessors. A header block shows service details: image, name, sub-name, payments, passenger
 * count and estimated cost. Below it sit a list title, a typed list of fare rows and a done
 * button. The list is a TypedRecyclerList whose EnumTypeAdapter is keyed by FaresView.ItemType and
 * whose holders come from FaresHolderFactory. Fare rows share FareInfoViewHolder, whose
 * constructor calls three overridable create methods that return empty placeholders by default.
 * SimpleFareInfoViewHolder swaps in real progress and info views, and ExpandableFareInfoViewHolder
 * swaps in a real expand state.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import adapters.EnumTypeAdapter;
import fares.FaresView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lists.TypedRecyclerList;
import placeholders.EmptyPresenter;
import placeholders.EmptyStateSource;
import placeholders.EmptyTitleSource;
import kotlin.Lazy;
import nm.LazyImpl;
import mvp.MvpActivity;
import sources.ButtonSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import sources.ImageSource;
import sources.ItemsSource;
import sources.StateSource;
import vh.ScreenAction;
import vh.ScreenState;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import se.ButtonView;
import widget.DemoView;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;

public final class PassengerFaresActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements FaresView {
    public static final int INITIAL_INDEX = 0;

    public final Lazy doneButtonView = new LazyImpl<>(new DoneButtonFactory());

    public final Lazy imageView = new LazyImpl<>(new ImageViewFactory());

    public final Lazy serviceNameView = new LazyImpl<>(new ServiceNameViewFactory());

    public final Lazy serviceSubNameView = new LazyImpl<>(new ServiceSubNameViewFactory());

    public final Lazy paymentsView = new LazyImpl<>(new PaymentsViewFactory());

    public final Lazy passengersCountView = new LazyImpl<>(new PassengersCountViewFactory());

    public final Lazy estimateCostView = new LazyImpl<>(new EstimateCostViewFactory());

    public final Lazy listTitleView = new LazyImpl<>(new ListTitleViewFactory());

    /**
     * Built by RecyclerViewFactory on the first faresList call and reused after that.
     */
    public final Lazy faresListView = new LazyImpl<>(new RecyclerViewFactory());

    public final class DoneButtonFactory extends Lambda implements Function0 {
        public DoneButtonFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerFaresActivity activity = PassengerFaresActivity.this;
            return new ButtonView<>(activity, R.id.fares_done);
        }
    }

    public final class EstimateCostViewFactory extends Lambda implements Function0 {
        public EstimateCostViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerFaresActivity activity = PassengerFaresActivity.this;
            return new TextViewAdapter<>(activity, R.id.fares_estimate_cost);
        }
    }

    public final class ImageViewFactory extends Lambda implements Function0 {
        public ImageViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerFaresActivity activity = PassengerFaresActivity.this;
            return new ImageViewAdapter<>(activity, R.id.fares_image);
        }
    }

    public final class ListTitleViewFactory extends Lambda implements Function0 {
        public ListTitleViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerFaresActivity activity = PassengerFaresActivity.this;
            return new TextViewAdapter<>(activity, R.id.fares_list_title);
        }
    }

    public final class PassengersCountViewFactory extends Lambda implements Function0 {
        public PassengersCountViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerFaresActivity activity = PassengerFaresActivity.this;
            return new TextViewAdapter<>(activity, R.id.fares_passengers_count);
        }
    }

    public final class PaymentsViewFactory extends Lambda implements Function0 {
        public PaymentsViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerFaresActivity activity = PassengerFaresActivity.this;
            return new TextViewAdapter<>(activity, R.id.fares_payments);
        }
    }

    public final class RecyclerViewFactory extends Lambda implements Function0 {
        public RecyclerViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerFaresActivity activity = PassengerFaresActivity.this;
            // Every ItemType constant is passed, so the adapter covers every row type FaresView
            // declares.
            FaresView.ItemType[] typeEnumValues = FaresView.ItemType.values();
            PassengerFaresActivity activity2 = PassengerFaresActivity.this;
            // Unlike the static holder classes in this file, the holder factory is given the
            // activity. Both locals here hold the same enclosing activity.
            FaresHolderFactory holderFactory = new FaresHolderFactory(activity2);
            EnumTypeAdapter adapter = new EnumTypeAdapter<>(typeEnumValues, holderFactory);
            // The list is bound to fares_recycler. faresList later casts the result to
            // ItemsSource, so TypedRecyclerList must implement that interface.
            return new TypedRecyclerList<>(activity, R.id.fares_recycler, adapter, null, false, null, false, null, 248);
        }
    }

    public final class ServiceNameViewFactory extends Lambda implements Function0 {
        public ServiceNameViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerFaresActivity activity = PassengerFaresActivity.this;
            return new TextViewAdapter<>(activity, R.id.fares_service_name);
        }
    }

    public final class ServiceSubNameViewFactory extends Lambda implements Function0 {
        public ServiceSubNameViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerFaresActivity activity = PassengerFaresActivity.this;
            return new TextViewAdapter<>(activity, R.id.fares_service_sub_name);
        }
    }

    /**
     * Header row that shows only a company name, wrapped by its id when the row is created.
     */
    public static final class CompanyViewHolder extends RecyclerView.ViewHolder implements FaresView.HeaderItem {

        public final ChatTitleSource companyNameView;

        public CompanyViewHolder(View view) {
            super(view);
            this.companyNameView = new TextViewAdapter<>(view, R.id.fares_header_view_company_name);
        }

        @Override
        public ChatTitleSource companyName() {
            return this.companyNameView;
        }
    }

    /**
     * Not final, so the two subclasses below can override the create methods that pick the
     * progress, info and expand parts.
     */
    public static class FareInfoViewHolder extends RecyclerView.ViewHolder implements FaresView.InfoItem {

        public final ChatTitleSource titleView;

        public final ChatTitleSource subTitleView;

        public final DemoPresenter progressView;

        public final ChatTitleSource infoView;

        public final StateSource<Boolean> expandedState;

        public FareInfoViewHolder(View view) {
            super(view);
            this.titleView = new TextViewAdapter<>(view, R.id.fares_info_view_title);
            this.subTitleView = new TextViewAdapter<>(view, R.id.fares_info_view_sub_title);
            // These create methods run inside this constructor, before any subclass field
            // initialisers have run. An override must therefore work from the view argument alone
            // and must not read fields of its own class.
            this.progressView = createProgress(view);
            this.infoView = createInfo(view);
            this.expandedState = createExpanded(view);
        }

        @Override
        public StateSource<Boolean> expanded() {
            return this.expandedState;
        }

        /**
         * By default this returns an EmptyStateSource, so a row of the base type has no expand
         * state tied to any view.
         */
        public StateSource<Boolean> createExpanded(View view) {
            return new EmptyStateSource<>();
        }

        /**
         * By default progress is an EmptyPresenter. Only SimpleFareInfoViewHolder binds a real
         * progress view.
         */
        public DemoPresenter createProgress(View view) {
            return new EmptyPresenter();
        }

        @Override
        public DemoPresenter progress() {
            return this.progressView;
        }

        @Override
        public ChatTitleSource subTitle() {
            return this.subTitleView;
        }

        @Override
        public ChatTitleSource title() {
            return this.titleView;
        }

        @Override
        public ChatTitleSource info() {
            return this.infoView;
        }

        /**
         * By default info is an EmptyTitleSource, so base and expandable rows have no info text
         * view tied to info().
         */
        public ChatTitleSource createInfo(View view) {
            return new EmptyTitleSource();
        }
    }

    @Override
    public ChatTitleSource passengersCount() {
        return (ChatTitleSource) this.passengersCountView.getValue();
    }

    @Override
    public ChatTitleSource payments() {
        return (ChatTitleSource) this.paymentsView.getValue();
    }

    @Override
    public ImageSource image() {
        return (ImageSource) this.imageView.getValue();
    }

    @Override
    public ChatTitleSource serviceName() {
        return (ChatTitleSource) this.serviceNameView.getValue();
    }

    /**
     * The list is returned as an untyped ItemsSource.
     */
    @Override
    public ItemsSource faresList() {
        return (ItemsSource) this.faresListView.getValue();
    }

    @Override
    public ChatTitleSource estimateCost() {
        return (ChatTitleSource) this.estimateCostView.getValue();
    }

    @Override
    public ChatTitleSource serviceSubName() {
        return (ChatTitleSource) this.serviceSubNameView.getValue();
    }

    @Override
    public ButtonSource doneButton() {
        return (ButtonSource) this.doneButtonView.getValue();
    }

    @Override
    public ChatTitleSource listTitle() {
        return (ChatTitleSource) this.listTitleView.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the activity is already finishing after super.onCreate, the layout is not set and the
        // done button is not prepared.
        if (isFinishing()) {
            return;
        }
        ActivityUtils.setFramedContentLayout(this, R.layout.fares);
        // setupButton runs on the fares_done id only after the framed layout has been set.
        setupButton(R.id.fares_done);
    }

    /**
     * Only the expand state is real in this row. Progress and info keep the empty defaults from
     * FareInfoViewHolder.
     */
    public static final class ExpandableFareInfoViewHolder extends FareInfoViewHolder {
        public ExpandableFareInfoViewHolder(View view) {
            super(view);
        }

        @Override
        public StateSource<Boolean> createExpanded(View view) {
            // The state is built from the row's info container, the row view itself and the
            // chevron id. It is created during the base constructor, as described above.
            return new ExpandableInfoState(view.findViewById(R.id.fares_info_container), view, R.id.fares_info_chevron);
        }
    }

    /**
     * This row binds real progress and info views but keeps the empty expand state from
     * FareInfoViewHolder.
     */
    public static final class SimpleFareInfoViewHolder extends FareInfoViewHolder {
        public SimpleFareInfoViewHolder(View view) {
            super(view);
        }

        @Override
        public DemoPresenter createProgress(View view) {
            // The progress view is a DemoView bound by its id inside the row.
            return new DemoView<>(view, R.id.fares_info_view_progress);
        }

        @Override
        public ChatTitleSource createInfo(View view) {
            return new TextViewAdapter<>(view, R.id.fares_info_view_info);
        }
    }
}
