/*
 * Declares a DiffItemContract subtype for order tracking intents that adds no members.
 */
package app.order.tracking;

import util.compare.DiffItemContract;

public interface OrderTrackingIntent extends DiffItemContract { }
