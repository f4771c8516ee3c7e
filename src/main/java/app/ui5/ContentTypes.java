/*
 * Exposes an EnumEntries built from ContentType.values() once, at class load.
 */
package app.ui5;

import app.api.ContentType;

public abstract class ContentTypes {
    public static final kotlin.enums.EnumEntries ENTRIES = pf.t1_2.j(ContentType.values());
}
