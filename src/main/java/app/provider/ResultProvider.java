/*
 * Supplies an ActivityObservable through its single create method.
 */
package app.provider;

import reactive.ActivityObservable;

public interface ResultProvider {
    ActivityObservable create();
}
