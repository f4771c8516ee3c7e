package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Wraps a composable body as a tracked, remembered composable lambda, as the Compose compiler does. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /** Sets a composable body (a Function2 of composer and changed flags) as the view's content. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setContent(androidx.compose.ui.platform.ComposeView view, int key, Object block) {
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(key, true, block));
    }
}
