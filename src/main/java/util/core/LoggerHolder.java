/*
 * Holds one shared logger created for this class, which CompositeDataLoader reads as LOG.
 */
package util.core;

import logging.Logger2;

public abstract class LoggerHolder {

    public static final Logger2 LOG = Logger2.forClass(LoggerHolder.class);
}
