package rows;

import android.widget.TextView;

/** A details row: a title and its value. */
public interface DetailRow {
    TextView getTitle();

    TextView getValue();
}
