package app.ui5;

import app.booking2.AddressItemHolder;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;

/** An address row: its icon, the address line and the locality line under it. */
public final class AddressCellHolder implements AddressItemHolder {
    public final ImageWidget image;
    public final TextViewBinder firstLine;
    public final TextViewBinder secondLine;

    public AddressCellHolder(ImageWidget image, TextViewBinder firstLine, TextViewBinder secondLine) {
        this.image = image;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }
}
