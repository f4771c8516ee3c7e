package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import adapter.EnumItemLayouts;
import core.BasicAction;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import list.SectionedListView;
import mvp.MvpActivity;
import regionpicker.RegionPickerView;
import vh.ScreenState;
import ui.ButtonItemPresenter;
import sources.ChatInputSource;
import sources.ChatTitleSource;
import sources.ImageSource;
import sources.SectionedListSource;
import util.ActivityUtils;
import widget.ChatInputView;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;

/**
 * Searchable, sectioned list of regions. Each row shows a flag, a country name and a code.
 */
public final class PassengerRegionPickerActivity extends MvpActivity<ScreenState, BasicAction, Object> implements RegionPickerView {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final Lazy searchBox = new nm.LazyImpl<>(new Function0<ChatInputView>() {
        @Override
        public ChatInputView invoke() {
            return new ChatInputView(PassengerRegionPickerActivity.this, R.id.region_picker_search_box);
        }
    });

    public final Lazy regionList = new nm.LazyImpl<>(new Function0<SectionedListView<?>>() {
        @Override
        public SectionedListView<?> invoke() {
            PassengerRegionPickerActivity passengerRegionPickerActivity = PassengerRegionPickerActivity.this;
            RegionPickerView.ItemType[] itemTypes = RegionPickerView.ItemType.values();
            // Every RegionPickerView.ItemType value gets an item layout built by
            // RegionViewHolderFactory, so a new enum value needs a matching holder there.
            return new SectionedListView<>(PassengerRegionPickerActivity.this, R.id.region_picker_list, new EnumItemLayouts<>(itemTypes, new RegionViewHolderFactory(passengerRegionPickerActivity)), null, false, null, true, null, 184);
        }
    });

    @Override
    public SectionedListSource getRegionList() {
        return (SectionedListView<?>) this.regionList.getValue();
    }

    @Override
    public ChatInputSource getSearchBox() {
        return (ChatInputSource) this.searchBox.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setContentLayout(this, R.layout.region_picker);
        getWindow().setSoftInputMode(2);
    }

    /**
     * Holder for section header rows; it only shows the header text.
     */
    public static final class RegionHeaderViewHolder extends RecyclerView.ViewHolder implements RegionPickerView.HeaderItem {
        public final TextViewAdapter<TextView> headerText;

        public RegionHeaderViewHolder(View view) {
            super(view);
            this.headerText = new TextViewAdapter<>(view, R.id.region_picker_list_item_header);
        }

        @Override
        public ChatTitleSource getHeaderText() {
            return this.headerText;
        }
    }

    /**
     * Holder for a region row. The country name uses CountryNameField, so its text style follows
     * the item state.
     */
    public static final class RegionItemViewHolder extends RecyclerView.ViewHolder implements RegionPickerView.RegionItem {
        public final CountryNameField countryName;
        public final TextViewAdapter<TextView> code;
        public final ImageViewAdapter<ImageView> flag;

        public RegionItemViewHolder(View view) {
            super(view);
            this.flag = new ImageViewAdapter<>(view, R.id.region_picker_list_item_flag);
            this.countryName = new CountryNameField(view, R.id.region_picker_list_item_country_name);
            this.code = new TextViewAdapter<>(view, R.id.region_picker_list_item_code);
        }

        @Override
        public ChatTitleSource getCode() {
            return this.code;
        }

        @Override
        public ButtonItemPresenter getCountryName() {
            return this.countryName;
        }

        @Override
        public ImageSource getFlag() {
            return this.flag;
        }
    }
}
