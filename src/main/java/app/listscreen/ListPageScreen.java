/*
 * Content decides whether state or onEvent changed, then either composes Body inside a column or
 * skips it, and registers Restart so a later recomposition can rerun it alone. Body draws the
 * page's parts, and each button's Click wraps its action in a ControllerAction passed to onEvent,
 * which later applies it to an EventHandler controller.
 */
package app.listscreen;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.function.Consumer;

import app.action.ActionEvent;
import app.listpage.state.ListPageState;
import app.model.value.EmptyValue;
import app.model.value.EnumValue;
import app.model.value.TaggedValue;
import app.transition.EventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import material.TextLabel;
import runtime.ChangedFlags;

/**
 * The list page's content (settings, profile, contacts...): the back button under the page's key
 * label while the page is enabled, the title, the subtitle and one button per item, in the
 * state's order. Back sends EmptyValue and an item sends EnumValue of its constant; each goes to
 * onEvent as an action on the screen's controller.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ListPageScreen {
    private ListPageScreen() {
    }

    // Content must run inside a composition; changed carries the caller's knowledge of which
    // arguments already differ, and composer is rebound to the restart group opened here.
    public static void Content(ListPageState state, Function1<Object, Unit> onEvent, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1470923577);
        int dirty = changed;
        // When the caller left state's bits (mask 14) unset, state is compared here: 4 marks it
        // changed, 2 unchanged. onEvent follows with mask 112, 32 and 16, compared by instance.
        if ((changed & 14) == 0) {
            dirty |= composer.changed(state) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 32 : 16;
        }
        // With both arguments unchanged, dirty & 91 is 2 | 16 = 18, so the column is skipped if
        // the composer is skipping; any change, or the force bit 1, makes it compose.
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            ColumnKt.Column(Modifier.Companion, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    (Function3) ComposableLambdaKt.composableLambda(composer, -1470923578, true, new Body(state, onEvent)),
                    composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // Null means nothing in this group can be invalidated; otherwise Restart is stored so
        // recomposition reruns Content with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Restart(state, onEvent, changed));
        }
    }

    // Null becomes the empty string, so a missing label, title or item value shows no text rather
    // than "null".
    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    /** The column's children. */
    static final class Body implements Function3<Object, Composer, Integer, Unit> {
        final ListPageState state;
        final Function1<Object, Unit> onEvent;

        Body(ListPageState state, Function1<Object, Unit> onEvent) {
            this.state = state;
            this.onEvent = onEvent;
        }

        @Override
        public Unit invoke(Object columnScope, Composer composer, Integer changed) {
            // Changed flags masked with 81 reading exactly 16 mean there is nothing to redraw, so
            // the whole body is skipped.
            if ((changed & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            Typography typography = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable);
            // Each optional part sits in its own replaceable group, so the slots after it line up
            // the same whether or not it is drawn.
            composer.startReplaceableGroup(-1470923579);
            // Only a Boolean true shows the back button; null or any other object hides it.
            if (Boolean.TRUE.equals(state.enabled)) {
                button(new EmptyValue(), text(state.label), -1470923580, composer);
            }
            composer.endReplaceableGroup();
            TextLabel.draw(text(state.title), Modifier.Companion, typography.getTitleLarge(), composer, 0);
            composer.startReplaceableGroup(-1470923581);
            if (state.subtitle != null) {
                TextLabel.draw(text(state.subtitle), Modifier.Companion, typography.getBodyMedium(), composer, 0);
            }
            composer.endReplaceableGroup();
            List<TaggedValue> items = state.items;
            // A null items list draws no buttons; each item's tag must be an enum constant for the
            // EnumValue cast.
            if (items != null) {
                for (TaggedValue item : items) {
                    // Keyed by the item, so a row keeps its place in the slot table when the list changes.
                    composer.startMovableGroup(-1470923582, item.tag);
                    button(new EnumValue((Enum) item.tag), text(item.value), -1470923583, composer);
                    composer.endMovableGroup();
                }
            }
            return Unit.INSTANCE;
        }

        /**
         * key names the label lambda's group; all items share one key because each sits in its own
         * movable group.
         */
        private void button(ActionEvent action, String label, int key, Composer composer) {
            ButtonKt.TextButton(new Click(onEvent, action), Modifier.Companion, true, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.composableLambda(composer, key, true, new TextLabel.ButtonContent(label)),
                    composer, 0, 504);
        }
    }

    /** A click: the action goes to onEvent, to be handled by the screen's controller. */
    static final class Click implements Function0<Unit> {
        final Function1<Object, Unit> onEvent;
        final ActionEvent action;

        Click(Function1<Object, Unit> onEvent, ActionEvent action) {
            this.onEvent = onEvent;
            this.action = action;
        }

        @Override
        public Unit invoke() {
            // The action is not run here: ListPageEventHandler hands this ControllerAction to its
            // screen's sendEvent.
            onEvent.invoke(new ControllerAction(action));
            return Unit.INSTANCE;
        }
    }

    /** Hands one view action to the controller it is run against (Controller is an EventHandler). */
    public static final class ControllerAction implements Consumer<Object> {
        public final ActionEvent action;

        public ControllerAction(ActionEvent action) {
            this.action = action;
        }

        @Override
        public void accept(Object controller) {
            // A controller that is not an EventHandler leaves the action unhandled.
            if (controller instanceof EventHandler) {
                ((EventHandler) controller).handle(action);
            }
        }
    }

    /** Runs Content again with the same arguments when its scope is invalidated. */
    static final class Restart implements Function2<Composer, Integer, Unit> {
        final ListPageState state;
        final Function1<Object, Unit> onEvent;
        final int changed;

        Restart(ListPageState state, Function1<Object, Unit> onEvent, int changed) {
            this.state = state;
            this.onEvent = onEvent;
            this.changed = changed;
        }

        @Override
        public Unit invoke(Composer composer, Integer force) {
            // OR-ing in 1, the force bit, keeps dirty & 91 from equalling 18, so the rerun
            // composes the column rather than skipping it.
            Content(state, onEvent, composer, ChangedFlags.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }
}
