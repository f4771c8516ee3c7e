/*
 * Callback contract that receives a ToggleState through onEvent.
 */
package app.events;

import app.dispatch5.ToggleState;

public interface EventListener2 {

    void onEvent(ToggleState toggle);
}
