/*
 * Holds three shared IndexedFactory instances, built once at class load with indexes 22, 23 and
 * 24.
 */
package app.tasks3;

import app.factories.IndexedFactory;

public abstract class DispatcherHolder {
    public static final IndexedFactory IO_SCHEDULER = new IndexedFactory(22);
    public static final IndexedFactory COMPUTE_SCHEDULER = new IndexedFactory(23);
    public static final IndexedFactory MAIN_SCHEDULER = new IndexedFactory(24);
}
