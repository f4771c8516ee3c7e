/*
 * Base for screens on ServiceController that keeps a list, taken from an OrderRecord or given
 * directly, and exposes the router's current route.
 */
package app.screen2;

import app.controller.ServiceController;

import java.util.List;

import app.context.OrderContext;

import app.core.OrderRecord;

import routes.Route;

import reactive.Clock;

public abstract class BaseScreen extends ServiceController {
	public final List holder;

	/**
	 * Delegates with the record's holder, clock and context.
	 */
	public BaseScreen(OrderRecord processor) {
		this(processor.holder, processor.clock, processor.context);
	}

	public BaseScreen(List holder,
	                 Clock clock,
	                 OrderContext context) {
		super(context, clock);
		this.holder = holder;
	}

	public Route
	getSettings2() { return router.currentRoute(); }
}
