/*
 * Renders one row of a lazy indexed list: it takes the item at the index, remembers a click action
 * bound to itemContent and that item, draws it with BlockRow, and adds a divider after every row
 * but the last. Change flags decide whether the row recomposes or is skipped.
 */
package app.compose;

import clicks.ItemClickAction;

import dimens.Dimensions;

import dividers.ListDivider;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.y_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.LazyItemScope;

import modifier.ModifierRoot;

import runtime.ComposerSentinel;
import androidx.compose.runtime.Composer;

import widgets.BlockRow;

public final class ItemRenderer implements Function4 {
	public final ArrayList items;
	public final Function1 itemContent;
	public final ArrayList keys;

	public ItemRenderer(ArrayList items,
	                    Function1 itemContent,
	                    ArrayList keys) {
		this.items = items;
		this.itemContent = itemContent;
		this.keys = keys;
	}

	@Override
	public final Object invoke(Object $this$itemsIndexed, Object index, Object $composer, Object $changed) {
		LazyItemScope $this$itemsIndexed1 = (LazyItemScope) $this$itemsIndexed;
		int index1 = ((Number) index).intValue();
		Composer $composer1 = (Composer) $composer;
		int $changed1 = ((Number) $changed).intValue();
		int $dirty = $changed1;
		// Bits 6 cover the scope and bits 48 the index; when the caller left them unset, the
		// composer's check sets 4 or 2 and 32 or 16. Example: changed 0, unchanged scope, changed
		// index give dirty 2 | 32 = 34.
		if (($changed1 & 6) == 0) {
			$dirty |= $composer1.changed($this$itemsIndexed1) ? 4 : 2;
		}
		if (($changed1 & 48) == 0) {
			$dirty |= $composer1.changedInt(index1) ? 32 : 16;
		}
		// ($dirty & 147) != 146 holds when some checked input changed; with dirty 34, 34 & 147 =
		// 2, so the body runs.
		if ($composer1.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
			Block item = (Block) this.items.get(index1);
			$composer1.startGroup(590756372);
			// The click action is rebuilt only when itemContent or the item changed or nothing is
			// remembered yet; otherwise the remembered instance is reused.
			boolean invalid$iv = $composer1.changed(this.itemContent) | $composer1.changed(item);
			Object it$iv$iv = $composer1.rememberedValue();
			if (invalid$iv || it$iv$iv == ComposerSentinel.EMPTY) {
				it$iv$iv = new ItemClickAction(7, this.itemContent, item);
				$composer1.updateRememberedValue(it$iv$iv);
			}
			// $dirty >> 3 & 14 moves the index bits 16/32 down to 2/4 for BlockRow's first
			// parameter; dirty 34 gives 4.
			BlockRow.render(index1, item,
				androidx.compose.foundation.a_2.c((Function0) it$iv$iv),
				$composer1,
				$dirty >> 3 & 14);
			// a divider follows every item but the last
			if (index1 < y_2.h(this.keys)) {
				$composer1.startGroup(590953376);
				float f = Dimensions.itemSpacing;
				ListDivider.draw(androidx.compose.foundation.layout.a_2.c(ModifierRoot.DEFAULT),
					$composer1, 0);
			} else {
				// Each branch opens its own group, so the two endGroup calls below close it and
				// the outer group.
				$composer1.startGroup(586181980);
			}
			$composer1.endGroup(false);
			$composer1.endGroup(false);
		} else {
			// When skipped, the row keeps its earlier composition.
			$composer1.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
