/*
 * Holds the entries of every ItemStyle value, built once at class load.
 */
package app.sidemenu;

import bundles.BundleUtils;

import app.enums.EntryList;

import menu.item.ItemStyle;

public abstract class TabConfig {
    public static final EntryList tabs = BundleUtils.entriesOf(ItemStyle.values());
}
