/*
 * Maps a LinkRequest to a result. The case number fixed at construction picks the branch, and the
 * collaborators come from the AnnotationArgsVisitor's key and container fields. Cases 0 and 1 do
 * the same thing: they pass the request to SaveCoordinator.observeSave and chain it through e with
 * the request wrapped by w50.l.u. Any other case checks whether the request is a saved-page
 * navigation. If it is, the result is built from the short link tag stored in preferences; if not,
 * the request is wrapped unchanged.
 */
package app.ui4;

import app.links.LinkRequest;
import app.sync.SaveCoordinator;
import app.tasks3.AnnotationArgsVisitor;
import d9.ConfigTable;
import prefs.PreferenceHolder;
import z50.i_2;

public final class NavigationMapper implements i_2 {
    public final int switch_case_identifier;
    public final AnnotationArgsVisitor this$0;

    public NavigationMapper(AnnotationArgsVisitor annotationArgsVisitor, int i) {
        this.switch_case_identifier = i;
        this.this$0 = annotationArgsVisitor;
    }

    @Override
    public final Object apply_2(Object obj) {
        int i = this.switch_case_identifier;
        LinkRequest navigationInfoModel = (LinkRequest) obj;
        switch (i) {
            case 0:
                return ((SaveCoordinator) this.this$0.key).observeSave(navigationInfoModel).e(w50.l.u(navigationInfoModel));
            case 1:
                return ((SaveCoordinator) this.this$0.key).observeSave(navigationInfoModel).e(w50.l.u(navigationInfoModel));
            default:
                w50.l navigationDataObservable;
                // A saved-page navigation is replaced by the page stored under the short link tag
                if (navigationInfoModel.params.containsKey("NAVIGATION_INFO_TYPE") && ((String) navigationInfoModel.params.get("NAVIGATION_INFO_TYPE")).equals("NAVIGATE_TO_SAVED_PAGE_TYPE")) {
                    // When the preference is absent the default empty string is used, and it is
                    // still passed to ConfigTable.parse.
                    String pageWithTagToNavigate = ((PreferenceHolder) this.this$0.container).prefs.getString("short_link_tag", "");
                    navigationDataObservable = w50.l.u(new LinkRequest(ConfigTable.parse(pageWithTagToNavigate)));
                } else {
                    navigationDataObservable = w50.l.u(navigationInfoModel);
                }
                return navigationDataObservable;
        }
    }
}
