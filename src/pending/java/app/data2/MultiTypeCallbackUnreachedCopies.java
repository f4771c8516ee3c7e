// The address-cell dispatch of MultiTypeCallback, which no code reaches (no MultiTypeCallback is built over
// an AddressListScreen); kept verbatim, out of the build.
package app.data2;

import addressscreen.AddressListScreen;
import app.screen2.BaseScreen;
import app.session.AddressEntry;
import app.customer.ui.AddressCellViewHolder;
import app.session.ItemFilter;
import ui.widget.TextWidget;
import text.TextValues;
import app.ui.binding.ImageWidget;
import imaging.ImageLoader;
import util.compare.DiffItemContract;

final class MultiTypeCallbackUnreachedCopies {
    Object target;

    /**
     * Binds one address entry to its cell: the title and address go to the two text widgets, and
     * the icon, converted to a string, is loaded into the image widget through the screen's image
     * context.
     */
    public void dispatch(Object item, DiffItemContract holder) {
        BaseScreen screen = (AddressListScreen) target;
        AddressEntry entry = (AddressEntry) item;
        // A holder that is not an AddressCellViewHolder fails this cast before any widget is
        // written.
        AddressCellViewHolder cell = (AddressCellViewHolder) (ItemFilter) holder;
        TextWidget titleView = cell.titleView;
        String title = entry.title;
        titleView.setValue(title);
        TextWidget subtitleView = cell.subtitleView;
        String subtitle = entry.address;
        subtitleView.setValue(subtitle);
        String icon = TextValues.asString(entry.icon);
        ImageWidget iconView = cell.iconView;
        ImageLoader.load(screen.imageContext, icon, iconView);
    }
}
