/*
 * Screen that lists top-up methods in a RecyclerView and offers a cancel button, both exposed
 * through SelectTopUpMethodView. The list wrapper is built lazily with TopUpMethodViewFactory,
 * which inflates one item_top_up_method row per view holder. Each MethodViewHolder then supplies
 * the icon and name wrappers for its row as a MethodItem.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import gd.ItemList;
import kk.SelectTopUpMethodView;
import kotlin.Lazy;
import nm.LazyImpl;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import p7.ViewBackgrounds;
import re.ViewHolderFactory;
import se.ButtonView;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;
import te.ChatListSpacing;
import app.async.RecyclerListView;
import sources.ButtonSource;
import sources.ChatTitleSource;
import sources.ImageSource;
import ui.ListSource;
import vh.ScreenAction;
import vh.ScreenState;
import il.MvpListActivity;

public final class CustomerSelectTopUpMethodActivity extends MvpListActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements SelectTopUpMethodView {

    public final Lazy<ButtonSource> cancelButton;
    public final Lazy<ListSource<ItemList<SelectTopUpMethodView.MethodItem>>> methodsList;

    public CustomerSelectTopUpMethodActivity() {
        this.cancelButton = new LazyImpl<>(() -> new ButtonView<>(CustomerSelectTopUpMethodActivity.this, R.id.select_top_up_method_cancel));
        // The view factory and the size_S spacing between items are created only when the list is
        // first requested. The other constructor arguments are fixed values.
        this.methodsList = new LazyImpl<>(() -> {
            TopUpMethodViewFactory viewFactory = new TopUpMethodViewFactory();
            Resources resources = getResources();
            return new RecyclerListView<>(this, R.id.select_top_up_method_methods, viewFactory, 0, false, new ChatListSpacing(resources, R.dimen.size_S, null), 24);
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setListScreenContent(this, R.layout.select_top_up_method);
        setupCancelView(R.id.select_top_up_method_cancel);
    }

    @Override
    public ButtonSource getCancelButton() {
        return this.cancelButton.getValue();
    }

    @Override
    public ListSource<ItemList<SelectTopUpMethodView.MethodItem>> getMethodsList() {
        return this.methodsList.getValue();
    }

    /**
     * Stateless factory that the list calls once per new view holder.
     */
    public static final class TopUpMethodViewFactory implements ViewHolderFactory {
        public TopUpMethodViewFactory() {
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
            // attachToRoot is false because RecyclerView attaches item views itself. Passing the
            // parent still lets the row's layout params resolve against it.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_up_method, viewGroup, false);
            return new MethodViewHolder(inflate);
        }
    }

    public static final class MethodViewHolder extends RecyclerView.ViewHolder implements SelectTopUpMethodView.MethodItem {

        public final ImageSource icon;
        public final ChatTitleSource nameView;

        /**
         * The background and both wrappers are set up once per holder. The same wrapper instances
         * are returned for every row this holder is later rebound to, so callers overwrite rather
         * than recreate them.
         */
        public MethodViewHolder(View view) {
            super(view);
            Context context = view.getContext();
            view.setBackground(ViewBackgrounds.rippleBackground(context));
            this.icon = new ImageViewAdapter<>(view, R.id.method_icon);
            this.nameView = new TextViewAdapter<>(view, R.id.method_name);
        }

        @Override
        public ImageSource getIcon() {
            return this.icon;
        }

        @Override
        public ChatTitleSource name() {
            return this.nameView;
        }
    }

}
