/*
 * Pairs a Handler2 info object with a name string in final fields.
 */
package app.phone;

import app.api.Handler2;

public final class NamedValue {
    public final Handler2 info;
    public final String name;

    public NamedValue(Handler2 info, String name) {
        this.info = info;
        this.name = name;
    }
}
