package app.config;

import java.util.function.Supplier;

import app.api.BrandContact;
import app.api.MenuInfo;

/** The menu info (the contacts and links the menu shows), from the brand's contacts the server gave at init. */
public final class FacebookState {
    private final Supplier<BrandContact> brandContact;

    public FacebookState(Supplier<BrandContact> brandContact) {
        this.brandContact = brandContact;
    }

    /**
     * The brand's phone, e-mail and web site (also its help link, which the contacts screen lists); one with no
     * channels before any arrived.
     */
    public MenuInfo getMenuInfo() {
        MenuInfo menuInfo = new MenuInfo();
        BrandContact brand = brandContact.get();
        if (brand != null) {
            menuInfo.name = brand.name;
            menuInfo.phone = brand.phone;
            menuInfo.email = brand.email;
            menuInfo.website = brand.website;
            menuInfo.helpUrl = brand.website;
        }
        return menuInfo;
    }
}
