/*
 * Adapts a two-argument composable call into one BlockRow.render with the stored arity, block,
 * modifier and flags, returning Unit.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.ViewModifier;

import runtime.ComposeFlags;
import androidx.compose.runtime.Composer;

import widgets.BlockRow;

public final class BlockContentInvoker implements Function2 {
	public final int arity;
	public final Block block;
	public final int flags;
	public final ViewModifier modifier;

	public BlockContentInvoker(int arity,
	                    Block block,
	                    ViewModifier modifier,
	                    int flags) {
		this.arity = arity;
		this.block = block;
		this.modifier = modifier;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object o_, Object o1) {
		Composer $composer = (Composer) o_;
		((Integer) o1).getClass();
		// The stored flags are ORed with 1 before ComposeFlags.update, so flags 4 give 5; the
		// Integer argument above is only cast, never used.
		int $dirty = ComposeFlags.update(this.flags | 1);
		BlockRow.render(this.arity, block, this.modifier, $composer, $dirty);
		return Unit.INSTANCE;
	}
}
