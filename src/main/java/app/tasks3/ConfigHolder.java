/*
 * Mutable box that holds one RouteEntry for code that shares it.
 */
package app.tasks3;

import app.browser.RouteEntry;

public final class ConfigHolder {
    public RouteEntry config;
}
