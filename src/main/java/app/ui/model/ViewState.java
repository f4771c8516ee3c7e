/*
 * Mutable holder; isEnabled starts false and items starts null until they are assigned.
 */
package app.ui.model;

import java.util.ArrayList;

public final class ViewState {
    public boolean isEnabled;
    public ArrayList items;
}
