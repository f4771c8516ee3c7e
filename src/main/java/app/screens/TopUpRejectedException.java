/*
 * Checked throwable for a rejected top-up that keeps the result's error list in details.
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;

public final class TopUpRejectedException extends Throwable {
    public final List details;

    public TopUpRejectedException(String str, ArrayList list) {
        super(str);
        this.details = list;
    }
}
