package app.ui5;

import app.api.ContentType;

public abstract class ContentTypes {
    /**
     * Built once at class load from every ContentType constant, in declaration order.
     */
    public static final g70.b_2 ENTRIES = pf.t1_2.j(ContentType.values());
}
