/*
 * Exposes an EnumEntries built from ItemType.values() once, at class load.
 */
package app.ui5;

import app.messaging.ItemType;

public abstract class TransactionTypes {
    public static final kotlin.enums.EnumEntries ENTRIES = pf.t1_2.j(ItemType.values());
}
