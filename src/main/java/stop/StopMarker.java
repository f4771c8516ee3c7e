package stop;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.itsmyride.passenger.R;

/**
 * The view a stop's map marker is drawn from: the stop icon with the stop's label centred on it.
 * It stays detached; its owner measures, lays out and draws it into a bitmap.
 */
public final class StopMarker {
    public final ViewGroup root;
    public final TextView label;

    public StopMarker(Context context) {
        int size = Math.round(32 * context.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_stop_single);
        frame.addView(icon, new FrameLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(ContextCompat.getColor(context, R.color.technical_content_color));
        frame.addView(text, new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.root = frame;
        this.label = text;
    }
}
