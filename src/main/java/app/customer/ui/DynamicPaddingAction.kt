/*
 * Registers one activity view with the map's padding scope: kind 0 adds the toolbar as a top view,
 * and any other kind adds the pickup panel as a bottom view, both with the same padding.
 */
package app.customer.ui

import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity
import app.mapview.DynamicPaddingsScope

class DynamicPaddingAction(val activity: CustomerOrderSummaryActivity, val padding: Int, val kind: Int) : Function1<DynamicPaddingsScope, Unit> {
    /**
     * Views are looked up on every call, so the activity's layout must already be set.
     */
    override fun invoke(scope: DynamicPaddingsScope) {
        when (kind){
        0-> {
            
        scope.addTopView(activity.findViewById(ViewIds.order_summary_toolbar), padding)
        }
        else->{
            
        scope.addBottomView(activity.findViewById(ViewIds.order_summary_pickup), padding)
        }
        }
    }
}
