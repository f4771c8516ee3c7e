/*
 * Change filter for a PageHost: test passes a set only while the host's mode is 0 and the set
 * differs from its lastValues, and accept stores the set there.
 */
package app.order.state;

import java.util.Set;

public final class NewValuesFilter implements z50.j_2, z50.f_2 {
    public final PageHost state;

    public NewValuesFilter(PageHost pageHost) {
        this.state = pageHost;
    }

    @Override // z50.f_2
    public void accept(Object obj) {
        this.state.lastValues = (Set) obj;
    }

    @Override // z50.j_2
    public boolean test(Object obj) {
        Set set = (Set) obj;
        PageHost pageHost = this.state;
        if (pageHost.mode == 0) {
            Set set2 = (Set) pageHost.lastValues;
            // A null lastValues counts as a change, so the first set always passes.
            if (set2 == null || !set2.equals(set)) {
                return true;
            }
        }
        return false;
    }
}
