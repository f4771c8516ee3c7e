/*
 * Declares an empty interface that only inherits DiffItemContract's members.
 */
package app.checkout.screens;

import util.compare.DiffItemContract;

public interface CartScreen
    extends DiffItemContract {}
