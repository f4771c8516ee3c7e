package app.sidemenu;

import bundles.BundleUtils;

import enumentries.EntryList;

import menu.item.ItemStyle;

public abstract class TabConfig {
    /**
     * Built once when the class loads, from ItemStyle.values().
     */
    public static final EntryList tabs = BundleUtils.entriesOf(ItemStyle.values());
}
