package lazyviews;

import android.view.View;
import com.itsmyride.passenger.R;
import kotlin.jvm.functions.Function0;

/** Deferred lookup of a bottom bar's view; kind 1 is the message bar's text view. */
public final class ViewLambda implements Function0<Object> {
    public final View layout;
    public final int kind;

    public ViewLambda(View layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return layout.findViewById(R.id.message_bar_text);
    }
}
