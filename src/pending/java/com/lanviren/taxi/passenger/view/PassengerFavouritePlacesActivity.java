/*
 * Favourite places screen: a swipe-to-remove list of saved places plus an empty-state placeholder,
 * both handed to the presenter through PassengerFavouritePlacesView. onCreate inflates the layout
 * and hides the placeholder, so it stays hidden until it is shown through getEmptyPlaceholder.
 * List rows come from a SwipeRemoveItemFactory built from the saved_place_item layout, a swipe
 * background drawable and PlaceBinder. AddressViewHolder gives each address row a rounded card
 * background in the theme colour and exposes its two address lines.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import drawables.Drawables;
import favouriteplaces.PassengerFavouritePlacesView;
import itemfactory.SwipeRemoveItemFactory;
import listview.ChatListView;
import vb.ChatMessageWrapper;
import mvp.MvpActivity;
import vh.ScreenAction;
import vh.ScreenState;
import app.theme.MetricsFactory;
import util.ActivityUtils;
import widget.DemoView;
import widget.TextViewAdapter;
import viewmodel.ChatViewModelState;
import vc.ChatListSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;

public final class PassengerFavouritePlacesActivity
    extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<PassengerFavouritePlacesView>> implements PassengerFavouritePlacesView {

    /**
     * The list holds ChatMessageWrapper<AddressItem, PlaceItem> entries; it is constructed raw and
     * built on the first getPlacesList call.
     */
    public final kotlin.Lazy placesList = new nm.LazyImpl<>(new um.a_2<ChatListView<
        ChatMessageWrapper<AddressItem, PlaceItem>>>() {
        @Override public ChatListView<ChatMessageWrapper<AddressItem, PlaceItem>> invoke() {
            return new ChatListView(PassengerFavouritePlacesActivity.this, R.id.favourite_places_recycler,
                new SwipeRemoveItemFactory(R.layout.saved_place_item, R.drawable.item_swipe_remove_background, PlaceBinder.INSTANCE),
                null, true, null, null, 104);
        }
    });

    public final kotlin.Lazy emptyPlaceholder = new nm.LazyImpl<>(new um.a_2<DemoView>() {
        @Override public DemoView invoke() {
            return new DemoView(PassengerFavouritePlacesActivity.this, R.id.favourite_places_empty_placeholder);
        }
    });

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.favourite_places);
        // Must follow setLayout, because before it there is no placeholder view for this id.
        ActivityUtils.hideView(this, R.id.favourite_places_empty_placeholder);
    }

    @Override public ChatListSource<ChatMessageWrapper<AddressItem, PlaceItem>> getPlacesList() {
        return (ChatListSource) placesList.getValue();
    }

    @Override public DemoPresenter getEmptyPlaceholder() {
        return (DemoPresenter) emptyPlaceholder.getValue();
    }

    public static final class AddressViewHolder extends RecyclerView.ViewHolder
        implements AddressItem {

        public final ChatTitleSource firstAddressLine;
        public final ChatTitleSource secondAddressLine;

        /**
         * Builds a new GradientDrawable for each holder, so rows do not share one background
         * instance.
         */
        public AddressViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // The fill colour comes from the palette of the theme resolved through the row's own
            // context.
            gradientDrawable.setColor(MetricsFactory.Companion.getTheme(context).palette.getColor(6));
            // setCornerRadii takes eight values, an x and a y radius for each of the four corners
            // in order from top-left going clockwise; filling all eight with one radius gives
            // equal circular corners.
            float[] cornerRadii = new float[8];
            // The card corner radius is read from resources once and cached afterwards
            for (int LazyImpl = 0; LazyImpl < 8; LazyImpl++) {
                Float cachedRadius = Drawables.cornerRadius;
                float radius;
                // Null means the dimension has not been read yet. The first pass loads it and
                // stores it in the shared static field, and the other seven passes and later
                // holders reuse it while that field stays set.
                if (cachedRadius == null) {
                    radius = context.getResources().getDimension(R.dimen.card_corner_radius);
                    Drawables.cornerRadius = radius;
                } else {
                    radius = cachedRadius;
                }
                cornerRadii[LazyImpl] = radius;
            }
            gradientDrawable.setCornerRadii(cornerRadii);
            itemView.setBackground(gradientDrawable);

            firstAddressLine = new TextViewAdapter<>(itemView, R.id.address_cell_first_address_line);
            secondAddressLine = new TextViewAdapter<>(itemView, R.id.address_cell_second_address_line);
        }

        @Override public ChatTitleSource getFirstAddressLine() {
            return firstAddressLine;
        }
        @Override public ChatTitleSource getSecondAddressLine() {
            return secondAddressLine;
        }
    }
}
