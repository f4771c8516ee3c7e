package autofill;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import kotlin.jvm.functions.Function2;

/**
 * A named semantics property (for example the drawable id an icon draws, so tests can find it).
 * When nodes merge, the parent's value is kept, as Compose does by default.
 */
public final class AutofillKey {
    public final String name;
    public final SemanticsPropertyKey<Object> key;

    public AutofillKey(String name) {
        this.name = name;
        Function2<Object, Object, Object> keepParent = (parent, child) -> parent == null ? child : parent;
        this.key = new SemanticsPropertyKey<>(name, keepParent);
    }

    @Override
    public String toString() {
        return "AutofillKey: " + name;
    }
}
