/*
 * Finds the drawer views in the activity and builds the top list, the bottom list and the drawer
 * state lazily through SideMenuInitializer, which reads drawerLayout back from this object.
 */
package app.sidemenu

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.ActivityPresenter
import app.transition.SideMenuContract
import com.itsmyride.passenger.R
import com.itsmyride.passenger.R.id as ViewIds
import menu.item.ItemStyle as MenuItemType

class SideMenuView(val activity: ActivityPresenter): SideMenuContract {
  /**
   * These lazies use no locking, so read them on one thread. Their initializers run only on first
   * read, after drawerLayout is set.
   */
  val topItemsLazy = lazy(LazyThreadSafetyMode.NONE, SideMenuInitializer(this, 0))
  val bottomItemsLazy = lazy(LazyThreadSafetyMode.NONE, SideMenuInitializer(this, 1))
  val drawerStateLazy = lazy(LazyThreadSafetyMode.NONE, SideMenuInitializer(this, 2))
  val drawerLayout: DrawerLayout = activity.findViewById<DrawerLayout>(ViewIds.side_menu_drawer_layout)!!
  val drawer: View = activity.findViewById<View>(ViewIds.side_menu_drawer)!!

  /**
   * Adding an item style needs a branch here, since this when must cover every style.
   */
  fun createSideMenuViewHolder(type: MenuItemType, inflate: (Int) -> View): RecyclerView.ViewHolder = when(type) {
    MenuItemType.STYLED -> SideMenuStyledViewHolder(inflate(R.layout.side_menu_styled_item))
    MenuItemType.PROFILE -> SideMenuProfileViewHolder(inflate(R.layout.side_menu_profile_item))
    MenuItemType.BADGE -> SideMenuBadgeViewHolder(inflate(R.layout.side_menu_badge_item))
  }

}
