/*
 * Passenger contact screen. onCreate inflates its layout, and a presenter then reaches a title
 * text, a message text and two lists (contact items and social links) through the
 * PassengerGetInTouchView getters. Each wrapper sits in a kotlin.Lazy field and is built on the
 * first getter call rather than during field initialization. The call, browser and email methods
 * let the presenter start those flows, and each passes this activity to ActivityUtils as the
 * context. The two nested holders expose the text, image and name views of single list rows.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import getintouch.PassengerGetInTouchView;
import listitem.ButtonItemAdapter;
import listview.ChatListView;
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

public final class PassengerGetInTouchActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements PassengerGetInTouchView {

    /**
     * Built on the first getTitleView call rather than at construction, when onCreate has not yet
     * set the layout; later calls return the same wrapper.
     */
    public final kotlin.Lazy titleView = new nm.LazyImpl<>(new um.a_2<TextViewAdapter<TextView>>() {
        @Override public TextViewAdapter<TextView> invoke() {
            return new TextViewAdapter<>(PassengerGetInTouchActivity.this, R.id.get_in_touch_title);
        }
    });
    public final kotlin.Lazy messageView = new nm.LazyImpl<>(new um.a_2<TextViewAdapter<TextView>>() {
        @Override public TextViewAdapter<TextView> invoke() {
            return new TextViewAdapter<>(PassengerGetInTouchActivity.this, R.id.get_in_touch_message);
        }
    });
    /**
     * Contact items list: rows use the passenger_get_in_touch_item layout and
     * PassengerGetInTouchActivity's GetInTouchItemBinder, and the socials list below has the same
     * shape with its own row layout and binder.
     */
    public final kotlin.Lazy itemsList = new nm.LazyImpl<>(new um.a_2<ChatListView>() {
        @Override public ChatListView invoke() {
            return new ChatListView(PassengerGetInTouchActivity.this, R.id.get_in_touch_items_list,
                new ButtonItemAdapter(R.layout.passenger_get_in_touch_item, GetInTouchItemBinder.INSTANCE), 0, false, null, 56);
        }
    });
    public final kotlin.Lazy socialsList = new nm.LazyImpl<>(new um.a_2<ChatListView>() {
        @Override public ChatListView invoke() {
            return new ChatListView(PassengerGetInTouchActivity.this, R.id.get_in_touch_socials_list,
                new ButtonItemAdapter(R.layout.passenger_get_in_touch_social, GetInTouchSocialBinder.INSTANCE), 0, false, null, 56);
        }
    });

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any getter is used, since every wrapper is created from a view id inside
        // this layout.
        ActivityUtils.setLayout(this, R.layout.passenger_get_in_touch);
    }

    @Override public void callPhone(String phoneNumber) {
        ActivityUtils.callPhone(this, phoneNumber);
    }

    @Override public void openUrl(String url) {
        ActivityUtils.openUrlInBrowser(this, url);
    }

    @Override public void sendEmail(String email, String subject, String body) {
        ActivityUtils.sendEmail(this, email, subject, body);
    }

    @Override public ChatTitleSource getTitleView() {
        // The Lazy field is raw, so its value comes back as Object and is cast to the adapter,
        // which the interface exposes as ChatTitleSource.
        return (TextViewAdapter) titleView.getValue();
    }

    @Override public ChatTitleSource getMessageView() {
        return (TextViewAdapter) messageView.getValue();
    }

    @Override public ChatListSource getItemsList() {
        return (ChatListView) itemsList.getValue();
    }

    @Override public ChatListSource getSocialsList() {
        return (ChatListView) socialsList.getValue();
    }

    /**
     * Row holder whose text wrapper is created once per holder from the row's
     * get_in_touch_item_text view and kept for as long as RecyclerView reuses the holder.
     */
    public static final class TextViewHolder extends RecyclerView.ViewHolder implements TextItem {

        public final ChatTitleSource textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = new TextViewAdapter<>(itemView, R.id.get_in_touch_item_text);
        }

        @Override public ChatTitleSource getTextView() {
            return textView;
        }
    }

    /**
     * Social row holder; both the image and the name wrapper are created in the constructor from
     * ids inside the row view and returned as the same instances on every call.
     */
    public static final class SocialViewHolder extends RecyclerView.ViewHolder implements SocialItem {

        public final ImageSource imageView;
        public final ChatTitleSource nameView;

        public SocialViewHolder(View itemView) {
            super(itemView);
            imageView = new ImageViewAdapter<>(itemView, R.id.get_in_touch_social_image);
            nameView = new TextViewAdapter<>(itemView, R.id.get_in_touch_social_name);
        }

        @Override public ImageSource getImageView() {
            return imageView;
        }
        @Override public ChatTitleSource getNameView() {
            return nameView;
        }
    }
}
