/*
 * Backs the waypoint-editing screen: two address text inputs and a list of address hints that also
 * carries a select-on-map button. The inputs and the hints list are built lazily on their first
 * accessor call. The hints list is an AddressHintsList configured by HintViewFactory, which
 * supplies the row layouts and wraps each hint row in an AddressViewHolder. selectOnMapButton and
 * hintsList both read from that one AddressHintsList instance, so the button and the list always
 * belong to the same widget.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import addresshints.AddressHintsList;
import editwaypoints.EditWaypointsView;
import kotlin.jvm.functions.Function0;
import hints.AddressHint;
import kotlin.jvm.internal.Lambda;
import vb.ChatMessageWrapper;
import kotlin.Lazy;
import nm.LazyImpl;
import mvp.MvpActivity;
import sources.ButtonSource;
import sources.ChatInputSource;
import vc.ChatListSource;
import sources.ChatTitleSource;
import sources.ImageSource;
import vh.ScreenAction;
import vh.ScreenState;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import widget.ChatInputView;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;

public final class PassengerEditWaypointsActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements EditWaypointsView {

    public final Lazy firstAddressView = new LazyImpl<>(new FirstAddressFactory());

    public final Lazy secondAddressView = new LazyImpl<>(new SecondAddressFactory());

    public final Lazy hintsListView = new LazyImpl<>(new HintsListFactory());

    /**
     * Holder for one hint row. It wraps an image and two text lines by their ids when the row is
     * created, and exposes them through the AddressItem accessors.
     */
    public static final class AddressViewHolder extends RecyclerView.ViewHolder implements EditWaypointsView.AddressItem {

        public final ImageSource imageView;

        public final ChatTitleSource firstLineView;

        public final ChatTitleSource secondLineView;

        public AddressViewHolder(View view) {
            super(view);
            this.imageView = new ImageViewAdapter<>(view, R.id.address_cell_image);
            this.firstLineView = new TextViewAdapter<>(view, R.id.address_cell_first_address_line);
            this.secondLineView = new TextViewAdapter<>(view, R.id.address_cell_second_address_line);
        }

        @Override
        public ChatTitleSource firstLine() {
            return this.firstLineView;
        }

        @Override
        public ChatTitleSource secondLine() {
            return this.secondLineView;
        }

        @Override
        public ImageSource image() {
            return this.imageView;
        }
    }

    /**
     * Tells AddressHintsList which layouts to inflate for hint rows and the select-on-map row, and
     * how to wrap or read them. It keeps no state of its own.
     */
    public static final class HintViewFactory implements AddressHintsList.AddressHintsAdapterContract {
        @Override
        public RecyclerView.ViewHolder createHintHolder(View view) {
            return new AddressViewHolder(view);
        }

        @Override
        public int selectOnMapLayout() {
            return R.layout.select_address_select_on_map_item;
        }

        @Override
        public TextView selectOnMapText(View view) {
            // The view passed in has to come from selectOnMapLayout, because the text is looked up
            // inside it by the select_address_select_on_map id.
            return (TextView) view.findViewById(R.id.select_address_select_on_map);
        }

        @Override
        public int hintLayout() {
            return R.layout.select_address_hint_item;
        }
    }

    public final class FirstAddressFactory extends Lambda implements Function0 {
        public FirstAddressFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEditWaypointsActivity activity = PassengerEditWaypointsActivity.this;
            return new ChatInputView(activity, R.id.edit_waypoints_first_address);
        }
    }

    public final class HintsListFactory extends Lambda implements Function0 {
        public HintsListFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEditWaypointsActivity activity = PassengerEditWaypointsActivity.this;
            // A new HintViewFactory is passed in, and the list is bound to the
            // edit_waypoints_hints_list id in this activity.
            return new AddressHintsList<>(activity, R.id.edit_waypoints_hints_list, new HintViewFactory());
        }
    }

    public final class SecondAddressFactory extends Lambda implements Function0 {
        public SecondAddressFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEditWaypointsActivity activity = PassengerEditWaypointsActivity.this;
            return new ChatInputView(activity, R.id.edit_waypoints_second_address);
        }
    }

    @Override
    public ChatInputSource secondAddressInput() {
        return (ChatInputSource) this.secondAddressView.getValue();
    }

    @Override
    public ButtonSource selectOnMapButton() {
        // Reading this field builds the hints list through HintsListFactory if no accessor has
        // done so yet.
        return ((AddressHintsList) this.hintsListView.getValue()).selectOnMapButton;
    }

    @Override
    public ChatListSource<ChatMessageWrapper<EditWaypointsView.AddressItem, AddressHint>> hintsList() {
        // This is the same AddressHintsList instance that selectOnMapButton reads, so the first of
        // the two calls builds it for both.
        return ((AddressHintsList) this.hintsListView.getValue()).hintsList;
    }

    @Override
    public ChatInputSource firstAddressInput() {
        return (ChatInputSource) this.firstAddressView.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the activity is already finishing after super.onCreate, the layout is not set.
        if (isFinishing()) {
            return;
        }
        ActivityUtils.setContentLayout(this, R.layout.passenger_edit_waypoints);
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before super.onPause runs, so it does not stay open when the
        // screen is left with an address input focused.
        ActivityUtils.hideKeyboard(this);
        super.onPause();
    }
}
