package browser;

import android.content.Context;

/** A view that can open links: gives the activity they are opened from. */
public interface LinkOpenerView {
    Context getActivity();
}
