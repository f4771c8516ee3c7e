/*
 * Wraps a one-argument callback so it can be called with no arguments: each invoke builds a fresh
 * value chosen by kind, passes it to configure and returns Unit.
 */
package app.compose;

import app.wallet.BackEvent;
import app.wallet.ReloadEvent;
import app.wallet.TopUpEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model.value.EmptyValue;

public final class ConfigureInvoker implements Function0 {
	public final Function1 configure;
	public final int kind;

	public ConfigureInvoker(Function1 configure, int kind) {
		this.kind = kind;
		this.configure = configure;
	}

	@Override
	public final Object invoke() {
		// kind 0 passes an EmptyValue, 1 a BackEvent and 2 a TopUpEvent; any other value,
		// negatives included, falls to the default and passes a ReloadEvent.
		switch (kind) {
			case 0: {
				EmptyValue w = new EmptyValue();
				this.configure.invoke(w);
				return Unit.INSTANCE;
			}

			case 1: {
				BackEvent backEvent = new BackEvent();
				this.configure.invoke(backEvent);
				return Unit.INSTANCE;
			}

			case 2: {
				TopUpEvent topUpEvent = new TopUpEvent();
				this.configure.invoke(topUpEvent);
				return Unit.INSTANCE;
			}

			default: {
				ReloadEvent reloadEvent = new ReloadEvent();
				this.configure.invoke(reloadEvent);
				return Unit.INSTANCE;
			}
		}
	}
}
