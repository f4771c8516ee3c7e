/*
 * Adapts a two-argument composable call (composer and an Integer) into a BlockList render of the
 * held items with the held content, returning Unit.
 */
package app.compose;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeFlags;
import androidx.compose.runtime.Composer;

import widgets.BlockList;

public final class ItemListInvoker implements Function2 {
	public final Function1 content;
	public final ArrayList items;
	public final int kind;

	/**
	 * The third constructor argument is not stored.
	 */
	public ItemListInvoker(ArrayList items,
	                          Function1 content, int unused2, int kind) {
		this.kind = kind;
		this.items = items;
		this.content = content;
	}

	@Override
	public final Object invoke(Object $composer, Object o1) {
		int kind = this.kind;
		Composer $composer1 = (Composer) $composer;
		((Integer) o1).getClass();
		// Both branches do the same work, so kind does not change the result; the second argument
		// is only cast to Integer, which throws ClassCastException for any other type.
		switch (kind) {
			case 0: {
				// The flags for BlockList.render come from ComposeFlags.update(1); the incoming
				// Integer is not folded into them.
				int $dirty = ComposeFlags.update(1);
				BlockList.render(this.items, this.content,
					$composer1, $dirty);
				return Unit.INSTANCE;
			}

			default: {
				int $dirty = ComposeFlags.update(1);
				BlockList.render(this.items, this.content,
					$composer1, $dirty);
				return Unit.INSTANCE;
			}
		}
	}
}
