// Kind branches of StateMapper that no code constructs; kept verbatim, out of the build.
package mapping;

import activities.SessionActivity;
import app.collections.LazyValue;
import com.lanviren.taxi.android.presentation.view.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.view.TopUpConfirmationActivity;
import screens.BaseScreen;

/**
 * Holds the cases for ids 9 to 15 and 21 to 28 of a single id switch, each reading one member of
 * the object it is given.
 */
final class StateMapperUnreachedCopies {

    /**
     * Which member is read depends only on id; o must be an instance of the class that case casts
     * to, otherwise the cast throws ClassCastException.
     */
    public Object apply(Object o) {
        switch (id) {
            // Only case 9 returns a BaseScreen field as it stands, with no getValue call.
            case 9:
                return ((BaseScreen) o).content;
            case 10:
                // The panel's value is read on each call, not stored.
                return ((BaseScreen) o).primaryPanel.getValue();
            case 11:
                // Works like case 10, but reads the second panel.
                return ((BaseScreen) o).secondaryPanel.getValue();
            case 12:
                // Ids 12 to 15 and 21 to 28 read a view through LazyValue.getValue.
                return ((LazyValue) ((SessionActivity) o).headerView).getValue();
            case 13:
                return ((LazyValue) ((SessionActivity) o).buttonView).getValue();
            case 14:
                return ((LazyValue) ((SessionActivity) o).detailsView).getValue();
            case 15:
                return ((LazyValue) ((SessionActivity) o).footerView).getValue();
            case 21:
                // Ids 21 to 24 treat o as a ProfileDeletionActivity, in the order title, check,
                // description and action button.
                return ((LazyValue) ((ProfileDeletionActivity) o).titleView).getValue();
            case 22:
                return ((LazyValue) ((ProfileDeletionActivity) o).checkView).getValue();
            case 23:
                return ((LazyValue) ((ProfileDeletionActivity) o).descriptionView).getValue();
            case 24:
                return ((LazyValue) ((ProfileDeletionActivity) o).actionButton).getValue();
            case 25:
                // Ids 25 to 28 treat o as a TopUpConfirmationActivity.
                return ((LazyValue) ((TopUpConfirmationActivity) o).titleView).getValue();
            case 26:
                return ((LazyValue) ((TopUpConfirmationActivity) o).descriptionView).getValue();
            case 27:
                return ((LazyValue) ((TopUpConfirmationActivity) o).summaryView).getValue();
            case 28:
                return ((LazyValue) ((TopUpConfirmationActivity) o).listView).getValue();
        }
    }
}
