package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import app.ui.binding.ImageWidget;
import app.ui5.LazyBindingsBase;
import app.ui5.RegionPickerViewFactory;
import app.util3.LazyValue;
import phonecode.ListSection;
import util.ActivityUtils;

/**
 * Searchable, sectioned list of regions. Each row shows a flag, a country name and a code.
 */
public final class RegionPickerActivity extends LazyBindingsBase implements ListSection {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final LazyValue searchField = new LazyValue(new RegionPickerViewFactory(this, 0));

    // Every region item type gets its row holder from createViewHolder below.
    public final LazyValue regionList = new LazyValue(new RegionPickerViewFactory(this, 1));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setContentLayout(this, R.layout.region_picker);
        getWindow().setSoftInputMode(2);
    }

    /**
     * Row holder for one item type of the region list: the HEADER type gets a section header,
     * every other type a region row. The rows are built in code; only their view ids come from
     * the resources.
     */
    public RecyclerView.ViewHolder createViewHolder(Enum<?> type, Object inflate) {
        if ("HEADER".equals(type.name())) {
            TextView header = new TextView(this);
            header.setId(R.id.region_picker_list_item_header);
            return new app.ui5.RegionPickerHeaderHolder(header);
        }
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ImageView flag = new ImageView(this);
        flag.setId(R.id.region_picker_list_item_flag);
        row.addView(flag);
        TextView name = new TextView(this);
        name.setId(R.id.region_picker_list_item_country_name);
        row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView code = new TextView(this);
        code.setId(R.id.region_picker_list_item_code);
        row.addView(code);
        return new app.ui5.RegionPickerItemHolder(row, new ImageWidget(flag), name, code);
    }
}
