/*
 * Shows the passenger's trip list and hands its parts to the presenter layer through the TripsView
 * interface. The list presenter and the empty placeholder are built lazily, on the first call to
 * their getters. onCreate must run first, because it sets the layout those widgets are found in
 * and starts the placeholder hidden. Each trip card holder binds its text fields, a call button
 * and a map layer. The map layer's fade action drives a value animator over a fade overlay. A
 * header holder exposes a single text field for section titles.
 */
package com.lanviren.taxi.passenger.view;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.itsmyride.passenger.R;

import animation.FadeUpdateListener;
import vh.ScreenAction;
import vh.ScreenState;
import icons.IconProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import te.ChatListSpacing;
import list.TripsListPresenter;
import map.MapSource;
import mapping.EnumItemMapper;
import mvp.MvpActivity;
import trips.TripsView;
import util.ActivityUtils;
import sources.ButtonSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import ui.ListSource;
import viewmodel.ChatViewModelState;
import views.MapLayer;
import widget.DemoView;
import widget.TextViewAdapter;

public final class PassengerTripsActivity
extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>>
implements TripsView {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Built on the first getTripsList call, not at construction, so resources and views are read
     * only after the activity exists. Every TripType constant is mapped through TripTypeRenderer,
     * and items are spaced using the M and L size dimensions.
     */
    public final Lazy tripsList = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerTripsActivity activity = PassengerTripsActivity.this;
            TripsView.TripType[] tripTypeArray = TripsView.TripType.values();
            PassengerTripsActivity passengerTripsActivity = PassengerTripsActivity.this;
            TripTypeRenderer tripTypeRenderer = new TripTypeRenderer(passengerTripsActivity);
            EnumItemMapper enumItemMapper = new EnumItemMapper(tripTypeArray, tripTypeRenderer);
            Resources resources = PassengerTripsActivity.this.getResources();
            Integer largeSize = R.dimen.size_L;
            return new TripsListPresenter(activity, R.id.trips_trips_list, enumItemMapper, null, false, new ChatListSpacing(resources, R.dimen.size_M, largeSize), false, null, 216);
        }
    });
    /**
     * Created on the first getEmptyPlaceholder call. The placeholder starts hidden by onCreate, so
     * anything that shows it depends on that call having run.
     */
    public final Lazy emptyPlaceholder = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerTripsActivity passengerTripsActivity = PassengerTripsActivity.this;
            return new DemoView(passengerTripsActivity, R.id.trips_empty_placeholder);
        }
    });

    @Override
    public ListSource getTripsList() {
        // The lazy value is always the TripsListPresenter built above, so this cast cannot fail,
        // and repeated calls return the same instance.
        return (TripsListPresenter)this.tripsList.getValue();
    }

    @Override
    public DemoPresenter getEmptyPlaceholder() {
        return (DemoPresenter)this.emptyPlaceholder.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before the next line, which looks up the placeholder view
        // inside it.
        ActivityUtils.setContentLayout(this, R.layout.passenger_trips_list);
        ActivityUtils.hideView(this, R.id.trips_empty_placeholder);
    }

    @Override
    public void dialPhone(String phoneNumber) {
        // Dialing is delegated to ActivityUtils with this activity as the context.
        ActivityUtils.callPhone(this, phoneNumber);
    }

    public static final class TripCardViewHolder
    extends RecyclerView.ViewHolder
    implements TripsView.Card {
        public static final int DEFAULT_FLAGS = 0;
        public final TextViewAdapter<TextView> status;
        public final TextViewAdapter<TextView> dateAndTime;
        public final TextViewAdapter<TextView> pickupAddress;
        public final TripCardDestinationView destinationAddress;
        public final TripCardCallButton callButton;
        public final View fadeOverlay;
        public final ValueAnimator fadeAnimator;
        public final MapLayer mapLayer;

        /**
         * Runs once per holder, so the pickup and destination icons are set here, sized to the M
         * dimension, and are not reset on each rebind.
         */
        public TripCardViewHolder(View view) {
            super(view);
            View view2 = view.findViewById(R.id.trip_card_pickup_icon);
            IconProvider iconProvider = IconProvider.INSTANCE;
            Drawable drawable = iconProvider.getIcon(IconProvider.Icon.PICKUP, view.getContext(), R.dimen.size_M);
            ((ImageView)view2).setImageDrawable(drawable);
            View view3 = view.findViewById(R.id.trip_card_destination_icon);
            Drawable drawable2 = iconProvider.getIcon(IconProvider.Icon.DESTINATION, view.getContext(), R.dimen.size_M);
            ((ImageView)view3).setImageDrawable(drawable2);
            this.status = new TextViewAdapter<>(view, R.id.trip_card_status);
            this.dateAndTime = new TextViewAdapter<>(view, R.id.trip_card_date_and_time);
            this.pickupAddress = new TextViewAdapter<>(view, R.id.trip_card_pickup_address);
            // The destination wrapper also takes the address view found from the card root, so
            // hiding the destination hides both views.
            this.destinationAddress = new TripCardDestinationView(view, R.id.trip_card_destination_address_text);
            this.callButton = new TripCardCallButton(view, R.id.trip_card_call);
            this.fadeOverlay = view.findViewById(R.id.trip_card_fade);
            // Animates from 0 to 1 over the duration set in resources. The update listener
            // receives this holder, so each frame reaches this card's own views.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            Resources resources = view.getResources();
            valueAnimator.setDuration(resources.getInteger(R.integer.trips_map_fade_duration));
            FadeUpdateListener fadeUpdateListener = new FadeUpdateListener(this, 3);
            valueAnimator.addUpdateListener(fadeUpdateListener);
            this.fadeAnimator = valueAnimator;
            View mapView = view.findViewById(R.id.trip_card_map);
            MapLayer mapLayer = new MapLayer((MapView)mapView);
            // Until getMapLayer is first called, a fade triggered by the map layer plays the
            // animator forward, from 0 to 1.
            mapLayer.fadeAction = new Function0<Unit>(){

                @Override
                public Unit invoke() {
                    TripCardViewHolder.this.fadeAnimator.start();
                    return Unit.INSTANCE;
                }
            };
            this.mapLayer = mapLayer;
        }

        @Override
        public ButtonSource getCallButton() {
            return this.callButton;
        }

        @Override
        public MapSource getMapLayer() {
            // Asking for the map layer resets the fade. Any running animation is cancelled, the
            // overlay is made fully opaque, and the fade action is replaced so that the next fade
            // plays the animator in reverse. A fresh callback object is installed on every call.
            this.fadeAnimator.cancel();
            this.fadeOverlay.setAlpha(1.0f);
            MapLayer mapLayer = this.mapLayer;
            mapLayer.fadeAction = new Function0<Unit>(){

                @Override
                public Unit invoke() {
                    // reverse() on an animator that is not running plays it from its end value
                    // back to its start, here from 1 to 0.
                    TripCardViewHolder.this.fadeAnimator.reverse();
                    return Unit.INSTANCE;
                }
            };
            return mapLayer;
        }

        @Override
        public ChatTitleSource getDateAndTime() {
            return this.dateAndTime;
        }

        @Override
        public ChatTitleSource getDestinationAddress() {
            // The wrapper is returned as a plain text source, but calls to setVisible on it still
            // toggle both destination views.
            return this.destinationAddress;
        }

        @Override
        public ChatTitleSource getPickupAddress() {
            return this.pickupAddress;
        }

        @Override
        public ChatTitleSource status() {
            return this.status;
        }
    }

    public static final class TripHeaderViewHolder
    extends RecyclerView.ViewHolder
    implements TripsView.Header {
        public final TextViewAdapter<TextView> headerText;

        /**
         * The header holder has no state besides the one text field found under the header id.
         */
        public TripHeaderViewHolder(View view) {
            super(view);
            this.headerText = new TextViewAdapter<>(view, R.id.trips_list_header);
        }

        @Override
        public ChatTitleSource getHeader() {
            return this.headerText;
        }
    }
}
