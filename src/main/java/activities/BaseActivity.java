package activities;

import android.view.View;

import bottomsheet.ActivityPresenter;

/**
 * A modal screen around its controller (ActivityPresenter: the navigator's "controller_id" extra),
 * whose buttons are bound by id: a click on a bound view goes to onViewClicked.
 */
public abstract class BaseActivity extends ActivityPresenter {

    /** Binds clicks on the view with this id (in the current content view); a missing id binds nothing. */
    protected final void bindClick(int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(this::onViewClicked);
        }
    }

    /** A bound view was clicked; screens that act on their buttons override this. */
    protected void onViewClicked(View view) {
    }
}
