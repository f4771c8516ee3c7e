package rows;

import android.widget.TextView;

/** A fare row: its title. */
public interface FareRowHolder {
    TextView getTitle();
}
