/*
 * Backs the edit-stops screen: a swipeable list of stops plus add-stop and done buttons. Each is
 * served to the MVP layer through an EditStopsView accessor and built lazily on first access.
 * StopsListFactory wires the list from a RemovableItemAdapter whose rows come from
 * StopHolderFactory. Each row is a StopViewHolder that paints a rounded card background and hands
 * its icon to a StopIconHolder. StopIconHolder turns the StopType the presenter sets into an icon
 * tint and a text colour from the theme.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.ImageView;

import adapters.RemovableItemAdapter;
import compat.ImageViewTint;
import dimens.CachedDimens;
import editstops.EditStopsView;
import errors.MissingBranchException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import vb.ChatMessageWrapper;
import te.ChatListSpacing;
import lists.RecyclerList;
import lists.SwipeRecyclerList;
import kotlin.Lazy;
import app.util.Pair;
import nm.LazyImpl;
import mvp.MvpActivity;
import selection.Selectable;
import selection.SelectionState;
import sources.ButtonSource;
import vc.ChatListSource;
import sources.ChatTitleSource;
import sources.ValueSource;
import vh.ScreenAction;
import vh.ScreenState;
import stops.StopItemData;
import app.theme.MetricsFactory;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import se.ButtonView;
import widget.DemoView;
import widget.TextViewAdapter;

import java.util.function.Consumer;

public final class PassengerEditStopsActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<EditStopsView>> implements EditStopsView {

    /**
     * Built by StopsListFactory on the first stopsList call and reused after that.
     */
    public final Lazy stopsListView = new LazyImpl<>(new StopsListFactory());

    public final Lazy addStopButtonView = new LazyImpl<>(new AddStopButtonFactory());

    public final Lazy doneButtonView = new LazyImpl<>(new DoneButtonFactory());

    public final class AddStopButtonFactory extends Lambda implements Function0 {
        public AddStopButtonFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEditStopsActivity activity = PassengerEditStopsActivity.this;
            return new ButtonView<>(activity, R.id.edit_stops_add_stop);
        }
    }

    public final class DoneButtonFactory extends Lambda implements Function0 {
        public DoneButtonFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEditStopsActivity activity = PassengerEditStopsActivity.this;
            return new ButtonView<>(activity, R.id.edit_stops_done);
        }
    }

    public final class StopsListFactory extends Lambda implements Function0 {
        public StopsListFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEditStopsActivity activity = PassengerEditStopsActivity.this;
            // Rows use the stop_waypoint_item layout, the edit_stops_item_remove_background
            // drawable as the removal background, and StopHolderFactory to create holders.
            RemovableItemAdapter itemAdapter = new RemovableItemAdapter(R.layout.stop_waypoint_item, R.drawable.edit_stops_item_remove_background, StopHolderFactory.INSTANCE);
            Resources resources = PassengerEditStopsActivity.this.getResources();
            // Spacing between rows comes from the size_S dimension, read through the activity's
            // resources.
            ChatListSpacing spacing = new ChatListSpacing(resources, R.dimen.size_S, null);
            // The list is bound to the edit_stops_stops_list id inside this activity. The same
            // object is later cast to ChatListSource by stopsList, so SwipeRecyclerList must
            // implement that interface.
            RecyclerList listView = new SwipeRecyclerList<>(activity, R.id.edit_stops_stops_list, itemAdapter, null, true, spacing, null, 72);
            // This is set before the list is returned, so change animations are already off for
            // the first item update.
            listView.animateChanges = false;
            return listView;
        }
    }

    @Override
    public ButtonSource addStopButton() {
        return (ButtonSource) this.addStopButtonView.getValue();
    }

    @Override
    public ButtonSource doneButton() {
        return (ButtonSource) this.doneButtonView.getValue();
    }

    @Override
    public ChatListSource<ChatMessageWrapper<EditStopsView.StopItem, StopItemData>> stopsList() {
        return (ChatListSource) this.stopsListView.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the activity is already finishing after super.onCreate, no layout is set and neither
        // button is prepared.
        if (isFinishing()) {
            return;
        }
        ActivityUtils.setFramedContentLayout(this, R.layout.passenger_edit_stops);
        // setupButton is called for both button ids only after the framed layout has been set.
        setupButton(R.id.edit_stops_add_stop);
        setupButton(R.id.edit_stops_done);
    }

    /**
     * Wraps the stop icon's background image, found through DemoView by its id, together with the
     * icon's text view in the same row.
     */
    public static final class StopIconHolder extends DemoView<ImageView> implements ValueSource {

        public final TextView iconText;

        public final TextViewAdapter<TextView> iconTextSource;

        public StopIconHolder(View view) {
            super(view, R.id.stop_waypoint_icon_background);
            View textView = view.findViewById(R.id.stop_waypoint_icon_text);
            this.iconText = (TextView) textView;
            this.iconTextSource = new TextViewAdapter<>(this.iconText);
        }

        @Override
        public void setValue(Object value) {
            Pair colors;
            // A null StopType leaves the icon tint and text colour as they were.
            EditStopsView.StopItem.StopType stopType = (EditStopsView.StopItem.StopType) value;
            if (stopType != null) {
                MetricsFactory.Factory themeFactory = MetricsFactory.factory;
                Context context = ((ImageView) this.view).getContext();
                MetricsFactory themeProvider = themeFactory.of(context);
                // Only ordinals 0 and 1 are mapped. Any other ordinal throws
                // MissingBranchException, so adding a StopType constant needs a new branch here.
                int ordinal = stopType.ordinal();
                if (ordinal == 0) {
                    // For the first stop type, the Pair's first value (palette colour 1) tints the
                    // icon and its second value (palette colour 6) colours the text.
                    colors = new Pair(Integer.valueOf(themeProvider.palette.color(1)), Integer.valueOf(themeProvider.palette.color(6)));
                } else if (ordinal == 1) {
                    // The second stop type takes the icon tint from the accent palette and the
                    // text colour from the theme's on-accent colour.
                    colors = new Pair(Integer.valueOf(themeProvider.accentPalette().color(2)), Integer.valueOf(themeProvider.onAccentColor()));
                } else {
                    throw new MissingBranchException(4);
                }
                int iconColor = ((Number) colors.first).intValue();
                int textColor = ((Number) colors.second).intValue();
                // The tint is a single-colour ColorStateList, so the icon shows the same colour in
                // every view state.
                ImageViewTint.setTintList((android.widget.ImageView) this.view, ColorStateList.valueOf(iconColor));
                this.iconText.setTextColor(textColor);
            }
        }

        /**
         * Colours flow in from the presenter only. The icon never reports changes, so the listener
         * is ignored.
         */
        @Override
        public void setOnValueChanged(Consumer consumer) {}
    }

    public static final class StopViewHolder extends RecyclerView.ViewHolder implements EditStopsView.StopItem, Selectable {

        /**
         * Selection lives in this holder's own SelectionState and is read and written only through
         * isSelected and setSelected in this class.
         */
        public final SelectionState selection = new SelectionState();

        public final StopIconHolder iconHolder;

        public final ChatTitleSource addressLineView;

        public StopViewHolder(View view) {
            super(view);
            Context context = view.getContext();
            GradientDrawable drawable = new GradientDrawable();
            int index = 0;
            // Shape 0 is GradientDrawable.RECTANGLE. The rounding comes from the corner radii set
            // below.
            drawable.setShape(0);
            drawable.setColor(MetricsFactory.factory.of(context).palette.color(6));
            // setCornerRadii takes 8 values, an x and a y radius for each of the four corners. All
            // eight get the same card radius, so a 12px radius yields eight entries of 12.
            float[] cornerRadii = new float[8];
            for (; index < 8; index++) {
                // the card corner radius is read once and cached
                Float cachedRadius = CachedDimens.cardCornerRadius;
                float dimension;
                // The first read anywhere loads the dimension from resources and stores it in the
                // static CachedDimens field. Every later loop pass and every later holder reuses
                // the stored Float.
                if (cachedRadius == null) {
                    dimension = context.getResources().getDimension(R.dimen.card_corner_radius);
                    CachedDimens.cardCornerRadius = dimension;
                } else {
                    dimension = cachedRadius;
                }
                cornerRadii[index] = dimension;
            }
            drawable.setCornerRadii(cornerRadii);
            view.setBackground(drawable);
            // The icon image and its text are both inside this row view, so the icon holder is
            // built from the same view.
            this.iconHolder = new StopIconHolder(view);
            this.addressLineView = new TextViewAdapter<>(view, R.id.stop_waypoint_address_line);
        }

        @Override
        public boolean isSelected() {
            return this.selection.selected;
        }

        @Override
        public ChatTitleSource iconText() {
            return this.iconHolder.iconTextSource;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selection.selected = selected;
        }

        @Override
        public ValueSource<EditStopsView.StopItem.StopType> iconType() {
            // The icon holder itself is the ValueSource for the stop type, so a value set here
            // recolours the icon through StopIconHolder.setValue.
            return this.iconHolder;
        }

        @Override
        public ChatTitleSource addressLine() {
            return this.addressLineView;
        }
    }

}
