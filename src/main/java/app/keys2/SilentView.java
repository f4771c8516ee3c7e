/*
 * Toggleable whose enable and visibility setters default to doing nothing.
 */
package app.keys2;

import app.view.Toggleable;

public interface SilentView extends Toggleable {
    @Override
    default void setEnabled(boolean v) {

    }

    @Override
    default void setVisible(boolean visible) {

    }
}
