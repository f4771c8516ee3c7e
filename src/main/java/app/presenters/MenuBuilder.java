/*
 * Builds and delivers the side menu's items for MenuPresenter. apply_2 turns an optional update
 * value into an ordered list. Appearance always comes first, get-in-touch is added only if a
 * contact field has text, and update-available is added only when the Optional is present. accept
 * with kind 0 renders that list with a back arrow, header and title; any other kind stores the
 * value as the presenter's actualVersion.
 */
package app.presenters;
import app.media.ImageSource;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import app.api.MenuInfo;

public final class MenuBuilder implements z50.f_2, z50.i_2 {
    public final int kind;
    public final MenuPresenter menuPresenter;

    public MenuBuilder(MenuPresenter menuPresenter, int i) {
        this.kind = i;
        this.menuPresenter = menuPresenter;
    }

    /**
     * The kind is ignored here, so every instance builds the same list from the presenter's
     * current menu info.
     */
    @Override
    public Object apply_2(Object obj) {
        Optional optional = (Optional) obj;
        LinkedList list = new LinkedList();
        MenuPresenter menuPresenter = this.menuPresenter;
        app.model.value.TaggedValue appearanceItem = new app.model.value.TaggedValue(MenuItemKind.APPEARANCE, menuPresenter.icons.get("IC_APPEARANCE"), menuPresenter.route.appearanceText(), false);
        list.add(appearanceItem);
        MenuInfo menuInfo = menuPresenter.menuInfoStore.getMenuInfo();
        // noContacts is true only when all eleven fields lack text. A single filled field, such as
        // only email, adds the get-in-touch item.
        boolean noContacts = (app.util3.CollectionUtils.hasText(menuInfo.phone) || app.util3.CollectionUtils.hasText(menuInfo.email)
                || app.util3.CollectionUtils.hasText(menuInfo.whatsApp) || app.util3.CollectionUtils.hasText(menuInfo.telegram)
                || app.util3.CollectionUtils.hasText(menuInfo.viber) || app.util3.CollectionUtils.hasText(menuInfo.facebook)
                || app.util3.CollectionUtils.hasText(menuInfo.instagram) || app.util3.CollectionUtils.hasText(menuInfo.twitter)
                || app.util3.CollectionUtils.hasText(menuInfo.website) || app.util3.CollectionUtils.hasText(menuInfo.chatLink)
                || app.util3.CollectionUtils.hasText(menuInfo.messenger)) ? false : true;
        if (!noContacts) {
            app.model.value.TaggedValue getInTouchItem = new app.model.value.TaggedValue(MenuItemKind.GET_IN_TOUCH, menuPresenter.icons.get("IC_MESSAGE"), menuPresenter.menuStrings.getInTouchText(), false);
            list.add(getInTouchItem);
        }
        if (optional.isPresent()) {
            app.model.value.TaggedValue updateItem = new app.model.value.TaggedValue(MenuItemKind.UPDATE_AVAILABLE, menuPresenter.icons.get("IC_UPDATE"), menuPresenter.menuStrings.updateAvailableText(), false);
            list.add(updateItem);
        }
        return list;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                List items = (List) obj;
                MenuPresenter menuPresenter = this.menuPresenter;
                app.media.ImageSource icon = menuPresenter.icons.get("ARROW_LEFT");
                String headerText = menuPresenter.localizedStrings.headerText();
                String titleText = menuPresenter.localizedStrings.titleText();
                // The item list goes in as the last argument, after a null, with the back icon and
                // both texts read at render time.
                menuPresenter.render(new app.model.value.ConfigValue(icon, true, headerText, false, titleText, null, items));
                return;
            default:
                this.menuPresenter.actualVersion = (String) obj;
                return;
        }
    }
}
