/*
 * Supplies one object from the screen feature's component, chosen by kind: 0 gives the primary, 1
 * the secondary, and any other value the default. The component is fetched again on each call.
 */
package app.session;

import app.feature.ScreenFeature;

import java.util.function.Supplier;

public final class ComponentSupplier implements Supplier {
	public final int kind;
	public final ScreenFeature source;

	public ComponentSupplier(ScreenFeature screenFeature, int kind) {
		this.kind = kind;
		this.source = screenFeature;
	}

	@Override // java.util.function.Supplier
	public final Object get() {
		switch (this.kind) {
			case 0:
				return this.source.getComponent().providePrimary();
			case 1:
				return this.source.getComponent().provideSecondary();
			default:
				return this.source.getComponent().provideDefault();
		}
	}
}
