package app.sidemenu

import app.async.AndroidListScreen
import app.dispatch5.TaggedHolder
import app.ui.input.ValueFieldBinding
import app.ui.input.ValueFieldView
import com.itsmyride.passenger.R.id as ViewIds
import menu.item.ItemStyle as MenuItemType

// Builds the lazily created parts of the side menu: 0 = top item list, 1 = bottom item list,
// anything else = a value that follows the drawer through a drawer listener.
class SideMenuInitializer(val sideMenuView: SideMenuView, val kind: Int): () -> Any? {
  override fun invoke(): Any? {
    return when(kind) {
      0 ->
        AndroidListScreen(
          parent = sideMenuView.drawerLayout,
          layoutId = ViewIds.side_menu_top_items,
          androidListHelper = TaggedHolder(TabConfig.tabs.toTypedArray(), sideMenuView::createSideMenuViewHolder as (Enum<*>, Any?) -> Any?),
        )
      // Same tab array and holder factory as the top list; only the target view id differs, so
      // both lists accept every MenuItemType.
      1 -> {
        AndroidListScreen(
          parent = sideMenuView.drawerLayout,
          layoutId = ViewIds.side_menu_bottom_items,
          androidListHelper = TaggedHolder(TabConfig.tabs.toTypedArray(), sideMenuView::createSideMenuViewHolder as (Enum<*>, Any?) -> Any?),
        )
      }
      else -> {
        val valueField = ValueFieldView()
        // Runs once per lazy holder, so the field gets exactly one drawer listener, added on first
        // access.
        sideMenuView.drawerLayout.addDrawerListener(DrawerStateListener(valueField))
        valueField
      }
    }
  }
}
