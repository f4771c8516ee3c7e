package rows;

import android.widget.TextView;

/** A status row: the status title and a subtitle. */
public interface StatusRowHolder {
    TextView getTitle();

    TextView getSubtitle();
}
