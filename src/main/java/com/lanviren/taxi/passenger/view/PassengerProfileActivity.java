/*
 * Passenger profile menu screen with a single list of items, each showing an icon and a name.
 * onCreate inflates the profile layout. The list wrapper is built lazily on the first getItemsList
 * call, using the profile_item row layout and ProfileItemBinder. ItemViewHolder exposes each row's
 * icon and name wrappers.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import listitem.ButtonItemAdapter;
import listview.ChatListView;
import profile.PassengerProfileView;
import mvp.MvpActivity;
import vh.ScreenAction;
import vh.ScreenState;
import util.ActivityUtils;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;
import viewmodel.ChatViewModelState;
import sources.ChatTitleSource;
import sources.ImageSource;
import vc.ChatListSource;

public final class PassengerProfileActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>>
    implements PassengerProfileView {

    /**
     * Unlike the get-in-touch lists, this list passes 1 and 48 instead of 0 and 56 as its numeric
     * arguments; ChatListView receives the values as they stand.
     */
    public final kotlin.Lazy itemsList = new nm.LazyImpl<>(new um.a_2<ChatListView>() {
        @Override public ChatListView invoke() {
            return new ChatListView(PassengerProfileActivity.this, R.id.profile_items_list,
                new ButtonItemAdapter(R.layout.profile_item, ProfileItemBinder.INSTANCE), 1, false, null, 48);
        }
    });

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.profile);
    }

    @Override public ChatListSource getItemsList() {
        return (ChatListView) itemsList.getValue();
    }

    /**
     * The wrappers are stored with their concrete adapter types but returned as ImageSource and
     * ChatTitleSource; the name accessor is name(), as the overridden ProfileItem method requires.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder implements ProfileItem {

        public final ImageViewAdapter<ImageView> iconView;
        public final TextViewAdapter<TextView> nameView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = new ImageViewAdapter<>(itemView, R.id.profile_item_icon);
            nameView = new TextViewAdapter<>(itemView, R.id.profile_item_name);
        }

        @Override public ImageSource getIconView() {
            return iconView;
        }

        @Override public ChatTitleSource name() {
            return nameView;
        }
    }
}
