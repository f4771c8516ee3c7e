/*
 * Switches performance monitoring on only when both the setting captured at construction and the
 * passed value are true, and updates the tracer only on a real change.
 */
package app.throttle;

import app.delegate.ProfileSource;
import app.data2.PerformanceTracer;

import java.util.function.Consumer;

public final class PerformanceToggle implements Consumer {
	
	public final LibraryThrottler owner;
	
	public final boolean enabled;
	
	public PerformanceToggle(final LibraryThrottler owner, final boolean enabled) {
		this.owner = owner;
		this.enabled = enabled;
	}

	@Override
	public final void accept(final Object input) {
		final boolean enabled = this.enabled && (Boolean) input;
		final ProfileSource performance = this.owner.performance;
		try {
			if (performance.enabled != enabled) {
				performance.enabled = enabled;
				final PerformanceTracer tracer = performance.tracer;
				if (tracer != null) {
					tracer.setPerformanceEnabled(enabled);
				}
			}
		} catch (final Throwable t) {
			// Any failure is reported through the component's own logger instead of reaching the
			// caller.
			performance.logger.report(t);
		}
	}
}
