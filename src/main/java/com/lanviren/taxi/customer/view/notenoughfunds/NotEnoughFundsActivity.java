package com.lanviren.taxi.customer.view.notenoughfunds;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.itsmyride.passenger.R;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function2;

import app.dispatch3.MultiStepFunction;
import app.tasks4.DispatchTask;
import bottomsheet.ActivityPresenter;
import layouts.LayoutUtils;

/**
 * Screen with a title, a message and two buttons: top up, or change the payment method. The page
 * is drawn by Compose from uiState.
 */
public final class NotEnoughFundsActivity extends ActivityPresenter {

    /**
     * Starts as null until the page's state is stored; the content shows nothing until then.
     */
    public final MutableState uiState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * The same state under the name its writers use, so what they store is what the content reads.
     */
    public final MutableState pageState = uiState;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutUtils.setContentLayout(this, R.layout.compose_view_holder);
        ComposeView composeView = findViewById(R.id.compose_view);
        // Step 12 of MultiStepFunction is this screen's content.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(460965032, true, new MultiStepFunction(this, 12)));
        // Registered after the content is set.
        getActionHolder().action = new DispatchTask(this, 25);
    }

    /**
     * Called by the content for each user intent (top up, change payment, back); the intent goes
     * to the screen's controller on the UI thread when the controller takes intents.
     */
    public void handleIntent(Object intent) {
        sendEvent(new Consumer() {
            @Override
            public void accept(Object controller) {
                if (controller instanceof Consumer) {
                    ((Consumer) controller).accept(intent);
                }
            }
        });
    }
}
