/*
 * Hosts the passenger main screen and implements MainView, so the presenter set up through
 * MvpActivity reaches the map, buttons, cards and horizontal list through the getter methods. Most
 * widgets are lazy wrappers that are built the first time they are read. The ones that look views
 * up by id only work after onCreate has set the layout. onCreate inflates the layout and pads the
 * toolbar and side-menu header for the top inset. It then creates the side menu and ties the map's
 * padding to the menu. ItemViewHolder and TextItemView bind one list row each.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.itsmyride.passenger.R
import com.lanviren.taxi.design.customviews.ButtonClassicAccentShadow
import fe.LayoutUtils
import gf.TaxiMapFragment
import hl.MenuOffsetListener
import hl.MenuPaddingListener
import app.sidemenu.SideMenuView as SideMenuController
import mvp.MvpActivity
import java.util.function.Consumer
import lk.SideMenu
import util.ActivityUtils
import viewmodel.ChatViewModelState
import pe.ClickListener
import app.ui.model.MapEvent
import listitem.ButtonItemAdapter
import se.ButtonView
import widget.DemoView
import se.StyledTextBinding
import sj.MainView
import te.ChatListSpacing
import listview.ChatListView
import vb.ChatMessageWrapper
import ui.ButtonItemPresenter
import sources.ButtonSource
import vc.ChatListSource
import ui.DemoPresenter
import vc.InfoCardPresenter
import vh.ScreenAction
import vh.ScreenState
import wk.MenuToggleAction

class PassengerMainActivity : MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<*>>(), MainView {

  private val walletView by lazy { ButtonView(this, R.id.main_wallet) }
  private val chooseTimeView by lazy { WalletView(this, R.id.main_choose_time) }
  private val chooseTimeOldView by lazy { ButtonView(this, R.id.main_choose_time_old) }
  private val infoCardView by lazy { InfoCardView(this, R.id.main_info_card) }
  private val demoView by lazy { DemoView(this, R.id.main_demo_view) }
  private val deliveryButton by lazy { ButtonView(this, R.id.main_delivery_button) }
  private val instantOrderButtonView by lazy { findViewById<ButtonClassicAccentShadow>(R.id.main_set_dropoff_button) }
  private val instantOrderButton by lazy { ButtonView(instantOrderButtonView) }

  /**
   * The list scrolls horizontally and is not reversed. Its rows are created through
   * ItemViewHolder's constructor reference and spaced using the size_S and size_L dimensions.
   */
  private val placesView by lazy {
    ChatListView(
        this,
        R.id.main_places,
        ButtonItemAdapter(R.layout.button_item, ::ItemViewHolder),
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false),
        true,
        ChatListSpacing(resources, R.dimen.size_S, R.dimen.size_L)
    )
  }

  private val bottomPanel by lazy { findViewById<View>(R.id.main_bottom_panel) }

  private lateinit var sideMenu: SideMenuController

  /**
   * Looks the fragment up in the inflated layout. If it is read before setupLayout, the lookup
   * finds nothing and the non-null cast throws. A fragment of another type throws
   * ClassCastException.
   */
  val mapFragment by lazy {
    supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment
  }

  /**
   * Throws UninitializedPropertyAccessException if called before onCreate assigns the menu. It
   * also throws after onCreate returned early because the activity was finishing.
   */
  override fun getSideMenu(): SideMenu = sideMenu

  override fun openUrl(url: String) {
    ActivityUtils.openLink(this, url)
  }

  override fun addMapListener(listener: Consumer<MapEvent>) {
    mapFragment.addListener(listener)
  }

  override fun getChooseTimeView(): ButtonSource = chooseTimeView
  override fun getChooseTimeOldView(): ButtonSource = chooseTimeOldView

  override fun getInfoCardView(): InfoCardPresenter = infoCardView
  override fun getDemoView(): DemoPresenter = demoView

  override fun getInstantOrderButton(): ButtonSource = instantOrderButton

  override fun getDeliveryButton(): ButtonSource = deliveryButton

  override fun getChatListSource(): ChatListSource<ChatMessageWrapper<MainView.MainViewHolder, MainView.MainItem>> = placesView

  override fun getWalletView(): ButtonSource = walletView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A finishing activity skips all setup, so no layout, side menu or listeners exist, and the
    // getters must not be used.
    if (isFinishing) {
      return
    }

    ActivityUtils.setupLayout(this, R.layout.passenger_main)
    // The callback receives the top inset in pixels. The profile header keeps its size_L gap on
    // top of the inset: with size_L at 24 px and a 60 px inset, its top padding becomes 84 px. The
    // toolbar gets exactly the inset.
    ActivityUtils.doOnTopInset(this) { top ->
      findViewById<LinearLayout>(R.id.side_menu_profile_holder).apply {
        updatePadding(top = this@PassengerMainActivity.resources.getDimensionPixelSize(R.dimen.size_L) + top)
      }
      findViewById<View>(R.id.main_toolbar).apply {
        updatePadding(top = top)
      }
    }

    sideMenu = SideMenuController(this)

    mapFragment.setMyLocationIcon(findViewById<ImageView>(R.id.main_my_location))

    findViewById<ImageButton>(R.id.main_open_side_menu).apply {
      setOnClickListener(ClickListener(MenuToggleAction(this@PassengerMainActivity, 2)))
    }

    // getDimensionPixelOffset truncates the offset. getDimensionPixelSize rounds the padding and
    // keeps any non-zero size at one pixel or more.
    resources.also { res ->
      val paddingOffset = res.getDimensionPixelOffset(R.dimen.size_M)
      val paddingBottom = res.getDimensionPixelSize(R.dimen.size_L)
      LayoutUtils.updatePadding(
          mapFragment,
          paddingBottom,
          MenuPaddingListener(this, paddingBottom),
          MenuOffsetListener(this, paddingOffset))
    }
  }

  /**
   * The list adapter builds one of these for each inflated button_item row. It wraps the row's
   * text view as that item's presenter.
   */
  class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), MainView.MainViewHolder {
    override val buttonItem: ButtonItemPresenter = TextItemView(view, R.id.button_item)
  }

  class TextItemView(view: View, itemRes: Int) : StyledTextBinding<TextView>(view, itemRes) {
    /**
     * Every state gets an offset of zero.
     */
    override fun getItemOffset(state: ButtonItemPresenter.ButtonItemState): Int = 0

  }

  companion object {
    @JvmField
    val UNSET_VALUE = 0
  }

}
