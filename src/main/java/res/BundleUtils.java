/*
 * Draws the not-enough-funds page with Jetpack Compose and loads drawable painters for it. Content
 * checks whether its two arguments changed since the last run. It then either emits a Column whose
 * body, FundsBody, draws the optional back button, the title, the message and up to two buttons,
 * or skips the whole group. Each button click goes through an IntentClick that passes one fixed
 * NotEnoughFundsIntent to the caller's onIntent. FundsRestart is registered to call Content again
 * with the same state, handler and flags.
 */
package res;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.funds.state.NotEnoughFundsState;
import com.lanviren.taxi.customer.controller.notenoughfunds.NotEnoughFundsIntent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import material.IconView;
import material.TextLabel;
import runtime.ChangedFlags;

/** Resource helpers for composables, and the composed pages that draw from them. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The painter of a drawable resource, as Compose's painterResource loads it. */
    public static Painter loadPainter(int resourceId, Composer composer) {
        return PainterResources_androidKt.painterResource(resourceId, composer, 0);
    }

    /**
     * The not-enough-funds page: the back button (its icon a drawable resource, with its content
     * description), the title, the message, then the top-up button and the change-payment button
     * when the state has them. Each button hands its NotEnoughFundsIntent to onIntent.
     */
    public static void Content(NotEnoughFundsState state, Function1<Object, Unit> onIntent, Composer composer, int changed) {
        // Start and endRestartGroup must pair on every path, so the skip branch calls
        // skipToGroupEnd instead of returning early.
        composer = composer.startRestartGroup(-1840412137);
        int dirty = changed;
        // Bits 1 to 3 of changed (mask 14) carry what the caller knows about state; when they are
        // zero the composer compares it, adding 4 if it differs and 2 if it is the same.
        if ((changed & 14) == 0) {
            dirty |= composer.changed(state) ? 4 : 2;
        }
        // The same for onIntent in bits 4 to 6 (mask 112): 32 if it is a new instance, 16 if it is
        // the same one.
        if ((changed & 112) == 0) {
            dirty |= composer.changedInstance(onIntent) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 and two bits of each argument's slot, and 18 means both arguments
        // are marked the same with bit 0 clear. E.g. state same (2) and onIntent same (16) give
        // 18, so the page is skipped if the composer allows it. A new state gives 4 | 16 = 20, and
        // 20 & 91 = 16, so the page is composed.
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            ColumnKt.Column(Modifier.Companion, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    (Function3) ComposableLambdaKt.composableLambda(composer, -1840412138, true, new FundsBody(state, onIntent)),
                    composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup gives null when nothing read in the group can invalidate it; otherwise
        // FundsRestart is registered so this group can be recomposed on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FundsRestart(state, onIntent, changed));
        }
    }

    /** The not-enough-funds page's column children. */
    static final class FundsBody implements Function3<Object, Composer, Integer, Unit> {
        final NotEnoughFundsState state;
        final Function1<Object, Unit> onIntent;

        FundsBody(NotEnoughFundsState state, Function1<Object, Unit> onIntent) {
            this.state = state;
            this.onIntent = onIntent;
        }

        @Override
        public Unit invoke(Object columnScope, Composer composer, Integer changed) {
            // Mask 81 keeps bits 0, 4 and 6; the children are left as they were only when these
            // equal exactly 16 and the composer allows skipping. E.g. 17, with bit 0 set, draws
            // them.
            if ((changed & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            Typography typography = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable);
            // Each optional child sits in its own replaceable group, so showing or hiding it does
            // not shift the slots of the children that follow.
            composer.startReplaceableGroup(-1840412139);
            // The back button is drawn only when the icon is an Integer resource id; any other
            // value, null included, leaves it out.
            if (state.backButtonIcon instanceof Integer) {
                // The final 24 sets bits 3 and 4, so the two null arguments take IconButton's
                // defaults.
                IconButtonKt.IconButton(new IntentClick(onIntent, NotEnoughFundsIntent.BACK), Modifier.Companion, true, null, null,
                        (Function2) ComposableLambdaKt.composableLambda(composer, -1840412140, true,
                                new BackIcon((Integer) state.backButtonIcon, state.backButtonContentDescription)),
                        composer, 0, 24);
            }
            composer.endReplaceableGroup();
            // A null title or message is drawn as empty text.
            TextLabel.draw(state.title == null ? "" : state.title, Modifier.Companion, typography.getTitleLarge(), composer, 0);
            TextLabel.draw(state.message == null ? "" : state.message, Modifier.Companion, typography.getBodyMedium(), composer, 0);
            composer.startReplaceableGroup(-1840412141);
            if (state.topUpButton != null) {
                // 504 sets bits 3 to 8, so the six null arguments take the button's defaults; the
                // label is topUpButton's toString.
                ButtonKt.Button(new IntentClick(onIntent, NotEnoughFundsIntent.TOP_UP), Modifier.Companion, true,
                        null, null, null, null, null, null,
                        (Function3) ComposableLambdaKt.composableLambda(composer, -1840412142, true,
                                new TextLabel.ButtonContent(state.topUpButton.toString())),
                        composer, 0, 504);
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1840412143);
            if (state.changePaymentButton != null) {
                ButtonKt.TextButton(new IntentClick(onIntent, NotEnoughFundsIntent.CHANGE_PAYMENT_METHOD), Modifier.Companion, true,
                        null, null, null, null, null, null,
                        (Function3) ComposableLambdaKt.composableLambda(composer, -1840412144, true,
                                new TextLabel.ButtonContent(state.changePaymentButton.toString())),
                        composer, 0, 504);
            }
            composer.endReplaceableGroup();
            return Unit.INSTANCE;
        }
    }

    /** The back button's icon: a drawable resource in the current content colour. */
    static final class BackIcon implements Function2<Composer, Integer, Unit> {
        final int resourceId;
        final String contentDescription;

        BackIcon(int resourceId, String contentDescription) {
            this.resourceId = resourceId;
            this.contentDescription = contentDescription;
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // Mask 11 keeps bits 0, 1 and 3, and only the value 2, with the composer allowing it,
            // skips redrawing the icon.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Bit 3 leaves the tint to its default, the current content colour.
                IconView.draw(loadPainter(resourceId, composer), contentDescription, Modifier.Companion, 0L, composer, 0, 8);
            }
            return Unit.INSTANCE;
        }
    }

    /** A click that hands one intent to the page's handler. */
    static final class IntentClick implements Function0<Unit> {
        final Function1<Object, Unit> onIntent;
        final NotEnoughFundsIntent intent;

        IntentClick(Function1<Object, Unit> onIntent, NotEnoughFundsIntent intent) {
            this.onIntent = onIntent;
            this.intent = intent;
        }

        @Override
        public Unit invoke() {
            // Every click of this button passes the same intent, fixed when the page was composed.
            onIntent.invoke(intent);
            return Unit.INSTANCE;
        }
    }

    /** Runs Content again with the same arguments when its scope is invalidated. */
    static final class FundsRestart implements Function2<Composer, Integer, Unit> {
        final NotEnoughFundsState state;
        final Function1<Object, Unit> onIntent;
        final int changed;

        FundsRestart(NotEnoughFundsState state, Function1<Object, Unit> onIntent, int changed) {
            this.state = state;
            this.onIntent = onIntent;
            this.changed = changed;
        }

        @Override
        public Unit invoke(Composer composer, Integer force) {
            // Bit 0 is set in the flags passed on; in Content a set bit 0 keeps dirty & 91 from
            // equalling 18, so the page is composed again instead of skipped.
            Content(state, onIntent, composer, ChangedFlags.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }
}
