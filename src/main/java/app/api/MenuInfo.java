package app.api;

import app.message.ContactInfo;

/**
 * The brand's contact channels that the settings menu offers under "Get in touch": phone,
 * e-mail, messengers, social pages, web site and chat link. A channel without text is not
 * offered; with none at all the item is hidden. Phone and e-mail are the ContactInfo's, so the
 * contact links screen can show it.
 */
public final class MenuInfo extends ContactInfo {
    public String whatsApp;
    public String telegram;
    public String viber;
    public String messenger;
    public String facebook;
    public String instagram;
    public String twitter;
    public String website;
    public String chatLink;
}
